/*
 * Function0 action that forwards captured user ids, speaking flags and volumes to the streamer's
 * mixStreamHelper; unlike the frame actions, it does not check the LinkMicFirstFrameDropAfterEnd
 * setting or needsRtcReset.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicVolumeAction extends LambdaBase implements Function0 {

    public final InteractStreamer streamer;
    public final String[] userIds;
    public final boolean[] speaking;
    public final int[] volumes;

    public LinkMicVolumeAction(InteractStreamer streamer, String[] userIds,
                               boolean[] speaking, int[] volumes) {
        super(0);
        this.streamer = streamer;
        this.userIds = userIds;
        this.speaking = speaking;
        this.volumes = volumes;
    }

    @Override
    public final Object invoke() {
        // The three arrays are forwarded as the fields hold them; a null helper means nothing is
        // sent.
        LinkMicEventListener2 h = streamer.mixStreamHelper;
        if (h != null) h.onVolumes(userIds, speaking, volumes);
        return Unit.INSTANCE;
    }
}
