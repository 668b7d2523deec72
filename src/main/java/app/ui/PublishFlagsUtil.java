/*
 * Derives a publish flag mask from an edit model's AIGC info, creation type, video size and four
 * switches, and checks a mask for its low three bits. Each of these yields the empty flags: an
 * AIGC entry of type 2, a checked AIGC state, a direct-message media model, photo creation mode,
 * the force flag, a transient post page, or a text upload. Otherwise the switches set bits 1, 2, 4
 * and 8, and an oversize or unknown-size video cuts the result down to at most bit 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;

public final class PublishFlagsUtil {
    /**
     * True when any of bits 1, 2 or 4 is set. A mask with only bit 8, such as 8, gives false.
     */
    public static final boolean hasEditFlags(PublishFlags flags) {
        if ((flags.flags & 1) != 0) {
            return true;
        }
        if ((flags.flags & 2) != 0) {
            return true;
        }
        if ((flags.flags & 4) != 0) {
            return true;
        }

        return false;
    }

    public static final PublishFlags resolveFlags(VideoPublishEditModel editModel, boolean forceEmpty) {
        C2paReadResult aigcInfo = AigcInfoBuilder.INSTANCE.collectAigcInfo(editModel);
        boolean allowList = false;
        // One entry of type 2 is enough to stop the loop; null entries are skipped.
        for (AIGCInfo info : aigcInfo.aigcInfos) {
            if (info != null && info.getType() == 2) {
                allowList = true;
                break;
            }
        }
        if (allowList) {
            return EmptyPublishFlags.INSTANCE;
        }
        if (!aigcInfo.isAigcChecked) {
            if (editModel.creativeModel.dmMediaModel == null && !PublishEditHelper3.isPhotoCreationMode(editModel) && !forceEmpty) {
                if (editModel.creativeModel.transientPostPageModel.isTransient) {
                    return EmptyPublishFlags.INSTANCE;
                }
                if (editModel.getTextPublishUploadModel() != null) {
                    return EmptyPublishFlags.INSTANCE;
                }
                // A limit of zero or less turns the size check off entirely.
                if (ConstantHolder202.lazyValue.getValue().longValue() > 0L) {
                    EditPreviewInfo previewInfo = editModel.getPreviewInfo();
                    // Missing preview info leaves the size at 0, which the check below treats like
                    // an oversize video.
                    long totalVideoSize = 0L;
                    if (previewInfo != null) {
                        totalVideoSize = previewInfo.getTotalVideoSize();
                    }
                    // only videos of known size below the limit (given in MB) get the full flag set
                    if (totalVideoSize <= 0 || totalVideoSize >= ConstantHolder202.lazyValue.getValue().longValue() * 1024L * 1024L) {
                        // When the size is unknown or over the limit, only bit 1 can survive. For
                        // example, a limit of 50 means 52,428,800 bytes, so a 60 MB video lands
                        // here.
                        if (FlagHolderA.value.getValue().booleanValue()) {
                            return new NonEmptyPublishFlags(1);
                        }
                        return EmptyPublishFlags.INSTANCE;
                    }
                }
                // Bits: 1 and 2 come from switches A and B, 4 from switch C combined with the
                // music rule, and 8 from the last switch.
                int mask = 0;
                if (FlagHolderA.value.getValue().booleanValue()) {
                    mask = 1;
                }
                if (FlagHolderB.value.getValue().booleanValue()) {
                    mask |= 2;
                }
                C3Holder music = FlagHolderC.value;
                if (music.getValue().booleanValue()) {
                    boolean twotabMusic = false;
                    // When getOriginal() is 0, the bit is set if there is no music or the music
                    // type is 1. In any other case it is set only if music exists and its type is
                    // 1.
                    if (editModel.getOriginal() == 0) {
                        twotabMusic = !editModel.hasMusic() || editModel.creativeModel.musicBuzModel.musicType == 1;
                    } else {
                        twotabMusic = editModel.hasMusic() && editModel.creativeModel.musicBuzModel.musicType == 1;
                    }
                    if (twotabMusic) {
                        mask = mask | 4;
                    }
                }
                C3Holder flagHolderSaffron = FlagHolderSaffron.flag;
                if (flagHolderSaffron.getValue().booleanValue()) {
                    mask = mask | 8;
                }
                // With switches A and C on and qualifying music, the mask is 1|4 = 5. A zero mask
                // returns the shared empty instance rather than a new object.
                if (mask == 0) {
                    return EmptyPublishFlags.INSTANCE;
                } else {
                    return new NonEmptyPublishFlags(mask);
                }
            }
            // Reached for direct-message media, photo creation or forceEmpty.
            return EmptyPublishFlags.INSTANCE;
        }
        return EmptyPublishFlags.INSTANCE;
    }
}
