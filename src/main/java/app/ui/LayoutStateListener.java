/*
 * Applies link-mic layout-state messages to per-spot state and to the data channel. For each
 * message it logs the id, then, only when the voice-wave privilege setting is on, walks the spot
 * list and pushes a sound-wave effect into the subject of every spot identified by type 1 and a
 * string value. Separately, and regardless of that setting, a just-dance song title found in the
 * layout state is published to the data channel for other readers.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.BizSpotInfoCenter;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestVoiceWavePrivilegeSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceSongNameChannel;

import alrelin.linkmic.common.PosIdentity;

import webcast.im.BizLayoutState;
import webcast.im.BizSpotExtra;
import webcast.im.BizSpotInfo;
import webcast.im.JustDanceLayoutExtra;
import webcast.im.LinkMicLayoutStateMessage;
import webcast.im.MultiGuestBizLayoutExtra;
import webcast.im.MultiGuestBizSpotExtra;
import webcast.im.SoundWareEffectExtra;

public final class LayoutStateListener implements OnIMMessageListener {
    /**
     * Shared store of per-spot holders and of the data channel; both message branches write into
     * it.
     */
    public final BizSpotInfoCenter spotInfoCenter;

    public LayoutStateListener(BizSpotInfoCenter bizSpotInfoCenter) {
        super();
        this.spotInfoCenter = bizSpotInfoCenter;
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public String messageListenerBizTag() {
        return "LayoutStateMessage";
    }

    @Override
    public void onMessage(IMessage iMessage) {
        if (iMessage == null) {
            return;
        }
        // Other message types are ignored.
        if (iMessage instanceof LinkMicLayoutStateMessage) {
            StringBuilder builder = StringBuilderUtils.newBuilder().append("recieve LinkMicLayoutStateMessage\uff0c message_id = ");
            LinkMicLayoutStateMessage linkMicLayoutStateMessage = (LinkMicLayoutStateMessage) iMessage;
            Logger.info("BizSpotInfoCenter", StringBuilderUtils.build(builder.append(linkMicLayoutStateMessage.getMessageId())));
            // When the setting is off the spot loop is skipped entirely, but the song title below
            // is still handled.
            if (MultiGuestVoiceWavePrivilegeSetting.INSTANCE.enable()) {
                BizSpotInfoCenter bizSpotInfoCenter = this.spotInfoCenter;
                for (BizSpotInfo bizSpotInfo : linkMicLayoutStateMessage.bizSpotList) {
                    PosIdentity posIdentity = bizSpotInfo.posIdentity;
                    Integer type = null;
                    if (posIdentity != null) {
                        type = posIdentity.type;
                    }
                    // Checking type for null first avoids unboxing a null Integer; spots of any
                    // other type, or with no identity, get neither their effect nor the default.
                    if (type != null && type == 1) {
                        PosIdentity spotIdentity = bizSpotInfo.posIdentity;
                        if (spotIdentity != null) {
                            String value = spotIdentity.value;
                            // The identity value is the key for getOrCreateInfo, so two spots with
                            // the same value push into the same subject in list order.
                            if (value != null) {
                                BizSpotExtra bizSpotExtra = bizSpotInfo.bizSpotExtra;
                                if (bizSpotExtra != null) {
                                    MultiGuestBizSpotExtra multiGuestBizSpotExtra = bizSpotExtra.multiGuestBizSpotExtra;
                                    if (multiGuestBizSpotExtra != null) {
                                        SoundWareEffectExtra soundWareEffectExtra = multiGuestBizSpotExtra.soundWareEffectExtra;
                                        if (soundWareEffectExtra != null) {
                                            SpotInfoHolder orCreateInfo = bizSpotInfoCenter.getOrCreateInfo(value);
                                            if (orCreateInfo != null) {
                                                ValueSubject<SoundWareEffectExtra> subject = orCreateInfo.soundWareEffectExtraSubject;
                                                if (subject != null) {
                                                    subject.onNext(soundWareEffectExtra);
                                                    // continue skips the default below, so a spot whose
                                                    // effect reached its subject is sent only that one
                                                    // value per message.
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                }
                                // No effect could be delivered for this spot: publish the default one
                                SpotInfoHolder orCreateInfo = bizSpotInfoCenter.getOrCreateInfo(value);
                                // Example: a type-1 spot with a value but a null bizSpotExtra
                                // lands here, and its subject is sent DEFAULT_EXTRA in place of a
                                // real effect.
                                if (orCreateInfo != null) {
                                    ValueSubject<SoundWareEffectExtra> subject = orCreateInfo.soundWareEffectExtraSubject;
                                    if (subject != null) {
                                        subject.onNext(SoundWaveImageUtils.DEFAULT_EXTRA);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each null link in the chain from layout state to song title ends this branch quietly
            // and leaves the data channel untouched.
            BizLayoutState bizLayoutState = linkMicLayoutStateMessage.bizLayoutState;
            if (bizLayoutState != null) {
                MultiGuestBizLayoutExtra multiGuestBizLayoutExtra = bizLayoutState.multiGuestBizLayoutExtra;
                if (multiGuestBizLayoutExtra != null) {
                    JustDanceLayoutExtra justDanceLayoutExtra = multiGuestBizLayoutExtra.justDanceLayoutExtra;
                    if (justDanceLayoutExtra != null) {
                        String justDanceSongTitle = justDanceLayoutExtra.justDanceSongTitle;
                        if (justDanceSongTitle != null) {
                            BizSpotInfoCenter bizSpotInfoCenter = this.spotInfoCenter;
                            Logger.info("BizSpotInfoCenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LayoutStateMessage justDanceSongTitle = ").append(justDanceSongTitle)));
                            DataChannel channel = bizSpotInfoCenter.dataChannel;
                            if (channel != null) {
                                // The title is stored under the MultiLetsDanceSongNameChannel key;
                                // a null data channel skips the write, although the title was
                                // already logged.
                                channel.put(MultiLetsDanceSongNameChannel.class, justDanceSongTitle);
                            }
                        }
                    }
                }
            }
        }
    }
}
