/*
 * Replaces an item's music and returns the result directly. It builds the edit API from the
 * network service and serializes the request's music struct. When a positive volume is given it
 * also serializes an original audio track. It then executes the call and returns the response
 * data.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.music.model.MusicEditResponse;
import com.ss.android.ugc.aweme.services.edit.OriginalAudioTrack;
import com.ss.android.ugc.aweme.services.edit.ReplaceMusicRequest;

public final class MusicReplacer {

    public static MusicEditResponse replaceMusic(ReplaceMusicRequest replaceMusicRequest) {
        String audioTrackString;

        // The API host and the Retrofit instance come from the same service locator used for the
        // Gson below.
        MusicEditApi2 musicEditApi = ServiceLocator30.getInstance().getNetworkService()
                .createRetrofit(ServiceLocator30.getInstance().getNetworkService().getApiHost(), true, MusicEditApi2.class);
        String itemId = replaceMusicRequest.getItemID();
        String originalVid = replaceMusicRequest.getOriginalVid();
        String editMusicStruct = GsonProtectorUtils.toJson(
                ServiceLocator30.getInstance().getNetworkService().getRetrofitFactoryGson(),
                replaceMusicRequest.getEditMusicStruct());

        Integer volume = replaceMusicRequest.getVoiceVolume();
        // A null or zero volume sends no audio track. A volume of 50 sends a track with only the
        // volume set and the other four fields null.
        if (volume != null && volume > 0) {
            audioTrackString = GsonProtectorUtils.toJson(
                    ServiceLocator30.getInstance().getNetworkService().getRetrofitFactoryGson(),
                    new OriginalAudioTrack(volume, null, null, null, null));
        } else {
            audioTrackString = null;
        }

        RequestOutcome<MusicEditResponse> response = musicEditApi.editMusic(
                itemId, originalVid, editMusicStruct, audioTrackString);
        // The call runs through execute, and only the data field of its result is returned.
        return response.execute().data;
    }
}
