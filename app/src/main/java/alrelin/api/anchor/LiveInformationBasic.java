/*
 * Gson wrapper joining an anchor block and a tag block. Either reference is null when its key is
 * absent from the JSON.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveInformationBasic {
    @SerializedName("live_information_anchor")
    public LiveInformationAnchor liveInformationAnchor;
    @SerializedName("live_information_tag")
    public LiveInformationTag liveInformationTag;
}
