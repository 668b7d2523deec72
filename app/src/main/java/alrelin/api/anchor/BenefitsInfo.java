/*
 * Benefit flags plus custom benefit strings; unlike most lists in this package, customizedBenefits
 * has no initial value and stays null when the key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BenefitsInfo { // 权益

    @SerializedName("is_default_benefits")
    public boolean isDefaultBenefits;

    @SerializedName("is_subscribe")
    public boolean isSubscribe;

    @SerializedName("customized_benefits")
    public List<String> customizedBenefits;
}
