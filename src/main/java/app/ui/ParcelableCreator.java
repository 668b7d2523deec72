/*
 * One Parcelable.Creator serves 23 parcelable classes, chosen by an integer type fixed at
 * construction. createFromParcel and newArray both switch on the same index, and 0 to 22 each map
 * to one create helper and one matching array helper, so both switches must keep the same order.
 * Most create helpers hand the parcel to the class's Parcel constructor. One reads a leading int
 * first, one restores an enum by ordinal, and two catch and log read failures. An index outside
 * the range makes createFromParcel return null and newArray return an empty Object array.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.comment.widgets.CommentGroupChatSpan;
import com.ss.android.ugc.aweme.comment.widgets.CommentLinkProductSpan;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct;
import com.ss.android.ugc.aweme.effect.EffectListModel;
import com.ss.android.ugc.aweme.filter.StrArray;
import com.ss.android.ugc.aweme.lexical.platform.span.AiCopyWritingSpan;
import com.ss.android.ugc.aweme.lexical.platform.span.MentionSpan;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;
import com.ss.android.ugc.aweme.shortvideo.cut.model.CutVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.reaction.ReactionParams;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet;
import com.ss.android.vesdk.VEBitmapWithInfo;
import com.ss.android.vesdk.VEVideoEncodeSettings;
import com.ss.android.vesdk.clipparam.VEClipTimelineParam;
import com.ss.android.vesdk.settings.VideoInvisibleWatermarkSettings;

import dmt.av.video.VEPreviewMusicParams;

public class ParcelableCreator implements Parcelable.Creator {
    /**
     * Index from 0 to 22 shared by both switches; being final, one instance always builds the same
     * class.
     */
    public final int type;

    /**
     * No range check here; an index outside 0 to 22 is only noticed later, when a switch falls to
     * its default.
     */
    public ParcelableCreator(int type) {
        this.type = type;
    }

    /**
     * No create or array helper reads the creator argument; each result depends only on the parcel
     * or the size.
     */
    public static final Object createCommentGroupChatSpan(ParcelableCreator creator, Parcel parcel) {
        // Types 0, 2 to 18 and 20 to 22 all pass the parcel to the class's Parcel constructor,
        // which then owns the read order. Type 1 only adds a leading int.
        return new CommentGroupChatSpan(parcel);
    }

    public static final Object createCommentLinkProductSpan(ParcelableCreator creator, Parcel parcel) {
        // Java evaluates arguments left to right, so readInt consumes the leading int before the
        // constructor receives the parcel, now positioned just after it. The writer must therefore
        // put that int first.
        return new CommentLinkProductSpan(parcel.readInt(), parcel);
    }

    public static final Object createMultiEditVideoStatusRecordData(ParcelableCreator creator, Parcel parcel) {
        return new MultiEditVideoStatusRecordData(parcel);
    }

    public static final Object createAVTextExtraStruct(ParcelableCreator creator, Parcel parcel) {
        return new AVTextExtraStruct(parcel);
    }

    public static final Object createEffectListModel(ParcelableCreator creator, Parcel parcel) {
        return new EffectListModel(parcel);
    }

    public static final Object createStrArray(ParcelableCreator creator, Parcel parcel) {
        return new StrArray(parcel);
    }

    public static final Object createAiCopyWritingSpan(ParcelableCreator creator, Parcel parcel) {
        return new AiCopyWritingSpan(parcel);
    }

    /**
     * Type 7 builds the lexical platform MentionSpan, a different class from
     * MentionTextHelper.MentionSpan at type 17, so the two indexes must not be swapped.
     */
    public static final Object createLexicalMentionSpan(ParcelableCreator creator, Parcel parcel) {
        return new MentionSpan(parcel);
    }

    public static final Object createAVChallenge(ParcelableCreator creator, Parcel parcel) {
        return new AVChallenge(parcel);
    }

    public static final Object createWorkspace(ParcelableCreator creator, Parcel parcel) {
        return new Workspace(parcel);
    }

    public static final Object createCutVideoContext(ParcelableCreator creator, Parcel parcel) {
        return new CutVideoContext(parcel);
    }

    public static final Object createVideoPublishEditModel(ParcelableCreator creator, Parcel parcel) {
        return new VideoPublishEditModel(parcel);
    }

    public static final Object createReactionParams(ParcelableCreator creator, Parcel parcel) {
        return new ReactionParams(parcel);
    }

    public static final Object createTimeSpeedModelExtension(ParcelableCreator creator, Parcel parcel) {
        return new TimeSpeedModelExtension(parcel);
    }

    public static final Object createEditTextMentionSavedState(ParcelableCreator creator, Parcel parcel) {
        // Any exception thrown while reading the saved state is logged and turned into a null
        // result instead of propagating. Callers of createFromParcel for type 14 must therefore
        // accept a null state.
        try {
            return new MentionEditText.MentionSavedState(parcel);
        } catch (Exception e) {
            ViewUtils5.logException(e);
            return null;
        }
    }

    public static final Object createParcelableConcurrentSet(ParcelableCreator creator, Parcel parcel) {
        return new ParcelableConcurrentSet(parcel);
    }

    /**
     * Same guard as type 14, applied to the text helper's saved state.
     */
    public static final Object createTextHelperMentionSavedState(ParcelableCreator creator, Parcel parcel) {
        try {
            return new MentionTextHelper.MentionSavedState(parcel);
        } catch (Exception e) {
            ViewUtils5.logException(e);
            return null;
        }
    }

    public static final Object createTextHelperMentionSpan(ParcelableCreator creator, Parcel parcel) {
        return new MentionTextHelper.MentionSpan(parcel);
    }

    public static final Object createVEBitmapWithInfo(ParcelableCreator creator, Parcel parcel) {
        return new VEBitmapWithInfo(parcel);
    }

    public static final Object createEncodePreset(ParcelableCreator creator, Parcel parcel) {
        // Restores the enum by ordinal: the stored int indexes values(), so 0 gives the first
        // declared preset and 2 the third. Reordering the enum's constants changes what stored
        // ordinals mean. An int outside the range throws ArrayIndexOutOfBoundsException, which is
        // not caught here.
        return VEVideoEncodeSettings.ENCODE_PRESET.values()[parcel.readInt()];
    }

    public static final Object createVEClipTimelineParam(ParcelableCreator creator, Parcel parcel) {
        return new VEClipTimelineParam(parcel);
    }

    public static final Object createVideoInvisibleWatermarkSettings(ParcelableCreator creator, Parcel parcel) {
        return new VideoInvisibleWatermarkSettings(parcel);
    }

    public static final Object createVEPreviewMusicParams(ParcelableCreator creator, Parcel parcel) {
        return new VEPreviewMusicParams(parcel);
    }

    /**
     * Array helpers return typed arrays of the requested length with every slot null, so the
     * element class matches what the same index creates. size goes straight to the array
     * constructor, so a negative size throws NegativeArraySizeException.
     */
    public static final Object[] newCommentGroupChatSpanArray(ParcelableCreator creator, int size) {
        return new CommentGroupChatSpan[size];
    }

    public static final Object[] newCommentLinkProductSpanArray(ParcelableCreator creator, int size) {
        return new CommentLinkProductSpan[size];
    }

    public static final Object[] newMultiEditVideoStatusRecordDataArray(ParcelableCreator creator, int size) {
        return new MultiEditVideoStatusRecordData[size];
    }

    public static final Object[] newAVTextExtraStructArray(ParcelableCreator creator, int size) {
        return new AVTextExtraStruct[size];
    }

    public static final Object[] newEffectListModelArray(ParcelableCreator creator, int size) {
        return new EffectListModel[size];
    }

    public static final Object[] newStrArrayArray(ParcelableCreator creator, int size) {
        return new StrArray[size];
    }

    public static final Object[] newAiCopyWritingSpanArray(ParcelableCreator creator, int size) {
        return new AiCopyWritingSpan[size];
    }

    public static final Object[] newLexicalMentionSpanArray(ParcelableCreator creator, int size) {
        return new MentionSpan[size];
    }

    public static final Object[] newAVChallengeArray(ParcelableCreator creator, int size) {
        return new AVChallenge[size];
    }

    public static final Object[] newWorkspaceArray(ParcelableCreator creator, int size) {
        return new Workspace[size];
    }

    public static final Object[] newCutVideoContextArray(ParcelableCreator creator, int size) {
        return new CutVideoContext[size];
    }

    public static final Object[] newVideoPublishEditModelArray(ParcelableCreator creator, int size) {
        return new VideoPublishEditModel[size];
    }

    public static final Object[] newReactionParamsArray(ParcelableCreator creator, int size) {
        return new ReactionParams[size];
    }

    public static final Object[] newTimeSpeedModelExtensionArray(ParcelableCreator creator, int size) {
        return new TimeSpeedModelExtension[size];
    }

    /**
     * Unlike their create helpers, the array helpers for 14 and 16 have no try block, since
     * allocation does not read the parcel.
     */
    public static final Object[] newEditTextMentionSavedStateArray(ParcelableCreator creator, int size) {
        return new MentionEditText.MentionSavedState[size];
    }

    public static final Object[] newParcelableConcurrentSetArray(ParcelableCreator creator, int size) {
        return new ParcelableConcurrentSet[size];
    }

    public static final Object[] newTextHelperMentionSavedStateArray(ParcelableCreator creator, int size) {
        return new MentionTextHelper.MentionSavedState[size];
    }

    public static final Object[] newTextHelperMentionSpanArray(ParcelableCreator creator, int size) {
        return new MentionTextHelper.MentionSpan[size];
    }

    public static final Object[] newVEBitmapWithInfoArray(ParcelableCreator creator, int size) {
        return new VEBitmapWithInfo[size];
    }

    public static final Object[] newEncodePresetArray(ParcelableCreator creator, int size) {
        // Element type is the enum itself, matching the values type 19 returns.
        return new VEVideoEncodeSettings.ENCODE_PRESET[size];
    }

    public static final Object[] newVEClipTimelineParamArray(ParcelableCreator creator, int size) {
        return new VEClipTimelineParam[size];
    }

    public static final Object[] newVideoInvisibleWatermarkSettingsArray(ParcelableCreator creator, int size) {
        return new VideoInvisibleWatermarkSettings[size];
    }

    public static final Object[] newVEPreviewMusicParamsArray(ParcelableCreator creator, int size) {
        return new VEPreviewMusicParams[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case returns directly, so there is no fall-through between cases.
        switch (this.type) {
            case 0:
                return createCommentGroupChatSpan(this, parcel);
            case 1:
                return createCommentLinkProductSpan(this, parcel);
            case 2:
                return createMultiEditVideoStatusRecordData(this, parcel);
            case 3:
                return createAVTextExtraStruct(this, parcel);
            case 4:
                return createEffectListModel(this, parcel);
            case 5:
                return createStrArray(this, parcel);
            case 6:
                return createAiCopyWritingSpan(this, parcel);
            case 7:
                return createLexicalMentionSpan(this, parcel);
            case 8:
                return createAVChallenge(this, parcel);
            case 9:
                return createWorkspace(this, parcel);
            case 10:
                return createCutVideoContext(this, parcel);
            case 11:
                return createVideoPublishEditModel(this, parcel);
            case 12:
                return createReactionParams(this, parcel);
            case 13:
                return createTimeSpeedModelExtension(this, parcel);
            case 14:
                return createEditTextMentionSavedState(this, parcel);
            case 15:
                return createParcelableConcurrentSet(this, parcel);
            case 16:
                return createTextHelperMentionSavedState(this, parcel);
            case 17:
                return createTextHelperMentionSpan(this, parcel);
            case 18:
                return createVEBitmapWithInfo(this, parcel);
            case 19:
                return createEncodePreset(this, parcel);
            case 20:
                return createVEClipTimelineParam(this, parcel);
            case 21:
                return createVideoInvisibleWatermarkSettings(this, parcel);
            case 22:
                return createVEPreviewMusicParams(this, parcel);
            // An unknown index returns null rather than throwing, so the caller gets null as the
            // value read from the parcel.
            default:
                return null;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Must mirror the createFromParcel switch case by case. For example, 11 gives
        // VideoPublishEditModel in both, and 19 gives the ENCODE_PRESET enum.
        switch (this.type) {
            case 0:
                return newCommentGroupChatSpanArray(this, size);
            case 1:
                return newCommentLinkProductSpanArray(this, size);
            case 2:
                return newMultiEditVideoStatusRecordDataArray(this, size);
            case 3:
                return newAVTextExtraStructArray(this, size);
            case 4:
                return newEffectListModelArray(this, size);
            case 5:
                return newStrArrayArray(this, size);
            case 6:
                return newAiCopyWritingSpanArray(this, size);
            case 7:
                return newLexicalMentionSpanArray(this, size);
            case 8:
                return newAVChallengeArray(this, size);
            case 9:
                return newWorkspaceArray(this, size);
            case 10:
                return newCutVideoContextArray(this, size);
            case 11:
                return newVideoPublishEditModelArray(this, size);
            case 12:
                return newReactionParamsArray(this, size);
            case 13:
                return newTimeSpeedModelExtensionArray(this, size);
            case 14:
                return newEditTextMentionSavedStateArray(this, size);
            case 15:
                return newParcelableConcurrentSetArray(this, size);
            case 16:
                return newTextHelperMentionSavedStateArray(this, size);
            case 17:
                return newTextHelperMentionSpanArray(this, size);
            case 18:
                return newVEBitmapWithInfoArray(this, size);
            case 19:
                return newEncodePresetArray(this, size);
            case 20:
                return newVEClipTimelineParamArray(this, size);
            case 21:
                return newVideoInvisibleWatermarkSettingsArray(this, size);
            case 22:
                return newVEPreviewMusicParamsArray(this, size);
            default:
                // An out-of-range index ignores size and returns a zero-length Object array, so a
                // caller expecting size slots gets none.
                return new Object[0];
        }
    }
}
