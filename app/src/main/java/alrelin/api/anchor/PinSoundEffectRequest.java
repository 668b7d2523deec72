/*
 * Gson model carrying a list of long sound effect ids, empty by default rather than null.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PinSoundEffectRequest {
    @SerializedName("sound_effect_id_list")
    public List<Long> soundEffectIdList = new ArrayList<>();
}
