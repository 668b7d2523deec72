/*
 * Parcelable creator that rebuilds a DMCameraModel by reading each field from the parcel in turn
 * and passing all of them, in the same order, to the constructor. Booleans travel as ints.
 * Nullable values are each preceded by an int presence flag, where zero means null: a Boolean, a
 * Long, two string maps and a group shot model. Nested parcelables are resolved with the
 * DMCameraModel class loader. Each read starts where the previous one ended, so the order here
 * must match the writer exactly.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.creative.model.DMCameraModel;
import com.ss.android.ugc.aweme.creative.model.GroupShotDataModel;
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class DMCameraModelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {

		// Any nonzero int reads as true, so 1 and -1 both give true and only 0 gives false.
		boolean isOut = parcel.readInt() != 0;
		String cid = parcel.readString();
		String audioPath = parcel.readString();
        boolean enableCaptionToolFolder = parcel.readInt() != 0;
        boolean enableCaptionToolTip = parcel.readInt() != 0;
        boolean enableCaptionAutoPop = parcel.readInt() != 0;
        String publicMTypeEffect = parcel.readString();

		// Presence flag first. A flag of 0 leaves the value null; otherwise a second int holds the
		// value, so a set Boolean uses two ints.
		Boolean showPublicMTypeTrendingToolEntry = null;
		if (parcel.readInt() != 0) {
			showPublicMTypeTrendingToolEntry =
                    parcel.readInt() != 0;
		}

        int stickerAggregationVersion = parcel.readInt();
        boolean isChooseFromAlbum = parcel.readInt() != 0;
        int canvasHeight = parcel.readInt();
        String analysisLength = parcel.readString();
        int stickerChallengeId = parcel.readInt();
        String recorderBgm = parcel.readString();
        boolean isRescueVideo = parcel.readInt() != 0;
        boolean isSourceFrames = parcel.readInt() != 0;
        // readParcelable resolves the stored class through DMCameraModel's class loader, and it
        // yields null when null was written.
        TextStickerModel textStickerModel = (TextStickerModel) parcel.readParcelable(DMCameraModel.class.getClassLoader());
        boolean isPreSpecialBusiness = parcel.readInt() != 0;

		// Uses the same flag scheme as above, with the value stored as a long.
		Long preSpecialBusinessType = null;
		if (parcel.readInt() != 0) {
			preSpecialBusinessType = parcel.readLong();
		}

		// Layout is a flag, then an entry count, then that many key and value string pairs, and
		// LinkedHashMap keeps them in read order. A flag of 0 leaves the map null, while flag 1
		// with count 0 gives an empty map.
		HashMap<String, String> reuseParseResultMap7 = null;
		if (parcel.readInt() != 0) {
			int size = parcel.readInt();
			reuseParseResultMap7 = new LinkedHashMap<>(size);
			for (int i = 0; i != size; ++i) {
                reuseParseResultMap7.put(
                        parcel.readString(),
                        parcel.readString()
                );
			}
		}

		// Second optional map with the same layout, read right after the first.
		HashMap<String, String> reuseParseResultMap8 = null;
		if (parcel.readInt() != 0) {
			int size0 = parcel.readInt();
			reuseParseResultMap8 = new LinkedHashMap<>(size0);
			for (int i = 0; i != size0; ++i) {
                reuseParseResultMap8.put(
                        parcel.readString(),
                        parcel.readString()
                );
			}
		}

        String stameCameraUseType = parcel.readString();
        String stameCameraPublishId = parcel.readString();
        String challengeThread = parcel.readString();
        boolean enableMusic = parcel.readInt() != 0;
        boolean cutSameMicIsTask = parcel.readInt() != 0;
        boolean isIMCanvasRealPublish = parcel.readInt() != 0;

		// Unlike the fields read with readParcelable, this model sits behind an explicit presence
		// flag and is read straight through its CREATOR.
		GroupShotDataModel groupShotDataModel = null;
		if (parcel.readInt() != 0) {
			groupShotDataModel = (GroupShotDataModel) GroupShotDataModel.CREATOR.createFromParcel(parcel);
		}

        String imCanvasDuetVideoPath = parcel.readString();
        String originCommerceVideoAuthInfo = parcel.readString();
        boolean enableDraftDeleted = parcel.readInt() != 0;
        String referenceMsgUuid = parcel.readString();
        boolean isBackToPublish = parcel.readInt() != 0;
        boolean isBackToDraft = parcel.readInt() != 0;
        String shareDraftId = parcel.readString();
        ReferenceInfo referenceInfo = (ReferenceInfo) parcel.readParcelable(DMCameraModel.class.getClassLoader());
        QuoteMode quoteMode = (QuoteMode) parcel.readParcelable(DMCameraModel.class.getClassLoader());
        BaseHeaderComponent baseHeaderComponent = (BaseHeaderComponent) parcel.readParcelable(DMCameraModel.class.getClassLoader());
        FeatureAttachmentData featureAttachmentData = (FeatureAttachmentData) parcel.readParcelable(DMCameraModel.class.getClassLoader());

		// Argument order mirrors read order. Adding a field therefore means changing the writer,
		// this reader and the constructor together.
		return new DMCameraModel(
			isOut,
			cid,
			audioPath,
            enableCaptionToolFolder,
            enableCaptionToolTip,
            enableCaptionAutoPop,
            publicMTypeEffect,
            showPublicMTypeTrendingToolEntry,
            stickerAggregationVersion,
            isChooseFromAlbum,
            canvasHeight,
            analysisLength,
            stickerChallengeId,
            recorderBgm,
            isRescueVideo,
            isSourceFrames,
            textStickerModel,
            isPreSpecialBusiness,
            preSpecialBusinessType,
            reuseParseResultMap7,
            reuseParseResultMap8,
            stameCameraUseType,
            stameCameraPublishId,
            challengeThread,
            enableMusic,
            cutSameMicIsTask,
            isIMCanvasRealPublish,
            groupShotDataModel,
            imCanvasDuetVideoPath,
            originCommerceVideoAuthInfo,
            enableDraftDeleted,
            referenceMsgUuid,
            isBackToPublish,
            isBackToDraft,
            shareDraftId,
            referenceInfo,
            quoteMode,
            baseHeaderComponent,
            featureAttachmentData
		);
	}

	@Override
	public final Object[] newArray(int size) {
		return new DMCameraModel[size];
	}
}
