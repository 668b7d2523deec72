/*
 * Model for the home page payload: the UserEnigma record, an EntranceEffect, the original User,
 * the list of EnigmaProductDetails offerings, a balance, an EEA flag, a UserGrade and two long
 * limits. Fields are tagged with @JsonKey from the json package rather than Gson's annotation. The
 * product list starts empty, while object fields start null.
 */
package alrelin.api.privilege.enigma;

import json.JsonKey;

import com.bytedance.android.live.base.model.user.EntranceEffect;
import com.bytedance.android.live.base.model.user.User;

import java.util.ArrayList;
import java.util.List;

import alrelin.api.user_level.UserGrade;

public final class EnigmaHomePageData {

    @JsonKey("user_enigma")
    public UserEnigma userEnigma;

    @JsonKey("entrance_effect")
    public EntranceEffect entranceEffect;

    @JsonKey("original_user")
    public User originalUser;

    @JsonKey("enigma_product_details")
    public List<EnigmaProductDetails> enigmaProductDetails = new ArrayList<>();

    @JsonKey("user_balance")
    public long userBalance;

    @JsonKey("user_is_eea")
    public boolean userIsEea;

    @JsonKey("user_grade")
    public UserGrade userGrade;

    @JsonKey("renew_limitation")
    public long renewLimitation;

    @JsonKey("subscription_remaining")
    public long subscriptionRemaining;
}
