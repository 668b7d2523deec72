/*
 * Rebuilds objects from Parcel data for many unrelated Parcelable types through one shared
 * Parcelable.Creator, with the final type index chosen at construction naming the class.
 * createFromParcel switches on that index and calls a static helper that hands the Parcel to the
 * class's Parcel constructor, reads one primitive for a wrapper, maps an int to an enum constant
 * by position, or reads counted arrays. newArray switches on the same index to allocate a matching
 * typed array, so an index must name one class in both switches. Indexes outside 0 to 97 give null
 * or an empty Object array.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.fragment.app.BackStackRecordState;
import androidx.fragment.app.BackStackState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerState;
import androidx.fragment.app.FragmentState;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.android.live.effect.sticker.list.SpannedGridLayoutManager;
import com.bytedance.apm.util.SpPair;
import com.facebook.share.model.AppGroupCreationContent;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.ss.android.ttve.model.VEFrame;
import com.ss.android.ttve.model.VETrackParams;
import com.ss.android.ttvecamera.TEFocusParameters;
import com.ss.android.ugc.aweme.live.model.LiveVerifyChecklist;
import com.ss.android.vesdk.VEARCoreParam;
import com.ss.android.vesdk.VEAudioEncodeSettings;
import com.ss.android.vesdk.VECameraSettings;
import com.ss.android.vesdk.VECherEffectParam;
import com.ss.android.vesdk.VEDisplaySettings;
import com.ss.android.vesdk.VEEditorModel;
import com.ss.android.vesdk.VEPreviewSettings;
import com.ss.android.vesdk.VESize;
import com.ss.android.vesdk.VEVideoEncodeSettings;
import com.ss.android.vesdk.VEVolumeParam;
import com.ss.android.vesdk.VEWatermarkParam;
import com.ss.android.vesdk.filterparam.VEAmazingFilterParam;
import com.ss.android.vesdk.filterparam.VEAudioDspFilterParam;
import com.ss.android.vesdk.filterparam.VEAudioEffectFilterParam;
import com.ss.android.vesdk.filterparam.VEAudioFadeFilterParam;
import com.ss.android.vesdk.filterparam.VEAudioLoudnessBalanceFilter;
import com.ss.android.vesdk.filterparam.VEAudioMetricsFilterParam;
import com.ss.android.vesdk.filterparam.VEAudioNoiseFilterParam;
import com.ss.android.vesdk.filterparam.VEAudioSamiFilterParam;
import com.ss.android.vesdk.filterparam.VEAudioSpeedFilterParam;
import com.ss.android.vesdk.filterparam.VEAudioVolumeFilterParam;
import com.ss.android.vesdk.filterparam.VEBaseFilterParam;
import com.ss.android.vesdk.filterparam.VEBeautyFilterParam;
import com.ss.android.vesdk.filterparam.VEBlurFilterParam;
import com.ss.android.vesdk.filterparam.VECanvasFilterParam;
import com.ss.android.vesdk.filterparam.VEColorFilterParam;
import com.ss.android.vesdk.filterparam.VEColorHslFilterParam;
import com.ss.android.vesdk.filterparam.VEComposerFilterParam;
import com.ss.android.vesdk.filterparam.VEEffectFilterParam;
import com.ss.android.vesdk.filterparam.VEEffectHdrFilterParam;
import com.ss.android.vesdk.filterparam.VEExposureFilterParam;
import com.ss.android.vesdk.filterparam.VEImageAddFilterParam;
import com.ss.android.vesdk.filterparam.VEImageTransformFilterParam;
import com.ss.android.vesdk.filterparam.VEInfoStickerFilterParam;
import com.ss.android.vesdk.filterparam.VELensHdrFilterParam;
import com.ss.android.vesdk.filterparam.VEMIMOFilterParam;
import com.ss.android.vesdk.filterparam.VEMakeUpFilterParam;
import com.ss.android.vesdk.filterparam.VERepeatFilterParam;
import com.ss.android.vesdk.filterparam.VEReshapeFilterParam;
import com.ss.android.vesdk.filterparam.VERoundFilterParam;
import com.ss.android.vesdk.filterparam.VESlowMotionFilterParam;
import com.ss.android.vesdk.filterparam.VETransitionFilterParam;
import com.ss.android.vesdk.filterparam.VEVideoAjustmentFilterParam;
import com.ss.android.vesdk.filterparam.VEVideoCropFilterParam;
import com.ss.android.vesdk.filterparam.VEVideoEffectOutSizeFilterParam;
import com.ss.android.vesdk.filterparam.VEVideoEffectStreamFilterParam;
import com.ss.android.vesdk.filterparam.VEVideoStableFilterParam;
import com.ss.android.vesdk.filterparam.VEVideoTransformFilterParam;
import com.ss.android.vesdk.model.VEPrePlayParams;
import com.ss.android.vesdk.runtime.VEMapBufferInfo;
import com.ss.android.vesdk.settings.VEVideoCompileEncodeSettings;
import com.ss.android.vesdk.settings.VEVideoEncodePreset;
import com.ss.android.vesdk.settings.VEVideoEncodeProfile;
import com.ss.android.vesdk.settings.VEVideoHWEncodeSettings;
import com.ss.android.vesdk.settings.VEVideoSWEncodeSettings;

/* Shared Parcelable.Creator; the type index picks which class is created. */
public class ParcelFactory implements Parcelable.Creator {
    /**
     * Selects the target class in both switches below. Because it is final, one instance decodes
     * the same class for its whole life, so each class that uses this creator needs its own
     * instance built with its own index.
     */
    public final int type;

    /**
     * Stores the index without any range check. A value outside 0 to 97 is accepted here and only
     * shows up later, as null from createFromParcel and as an empty Object array from newArray.
     */
    public ParcelFactory(int i) {
        this.type = i;
    }

    /**
     * Case 0 reads exactly one double and uses it as the initial state value, so a writer must
     * have put a single double first. For example, a written 2.5 comes back as a state holding
     * 2.5, and the parcel position advances by one double.
     */
    public static final ParcelableSnapshotMutableDoubleState createParcelableSnapshotMutableDoubleState$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new ParcelableSnapshotMutableDoubleState(parcel.readDouble());
    }

    /**
     * Case 1 gives true only for an int equal to 1. A 0 gives false, and so does any other value
     * such as 2 or -1, because the test is equality with 1 rather than non-zero.
     */
    public static final ObservableBoolean createObservableBoolean$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new ObservableBoolean(parcel.readInt() == 1);
    }

    /**
     * Case 10 reads nothing itself. The BackStackState(Parcel) constructor consumes the parcel, so
     * the fields it reads must come in the same order the matching writeToParcel wrote them.
     */
    public static final BackStackState createBackStackState$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new BackStackState(parcel);
    }

    /**
     * Case 11 is the nested LaunchedFragmentInfo type, decoded entirely by its own Parcel
     * constructor; this helper only routes the parcel to it.
     */
    public static final FragmentManager.LaunchedFragmentInfo createFragmentManagerLaunchedFragmentInfo$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new FragmentManager.LaunchedFragmentInfo(parcel);
    }

    /**
     * Case 12 is handed straight to the FragmentManagerState constructor, which decides how far
     * the parcel position moves.
     */
    public static final FragmentManagerState createFragmentManagerState$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new FragmentManagerState(parcel);
    }

    /**
     * Case 13 is decoded by the FragmentState Parcel constructor; this factory adds no reads of
     * its own before or after.
     */
    public static final FragmentState createFragmentState$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new FragmentState(parcel);
    }

    /**
     * Case 14 is the LinearLayoutManager saved state; the whole read is left to its Parcel
     * constructor.
     */
    public static final LinearLayoutManager.SavedState createLinearLayoutManagerSavedState$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new LinearLayoutManager.SavedState(parcel);
    }

    /**
     * Case 15 is the FullSpanItem nested two levels inside StaggeredGridLayoutManager; its Parcel
     * constructor does all the reading.
     */
    public static final StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem createStaggeredGridLayoutManagerLazySpanLookupFullSpanItem$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem(parcel);
    }

    /**
     * Case 16 is the StaggeredGridLayoutManager saved state, decoded by its own Parcel
     * constructor.
     */
    public static final StaggeredGridLayoutManager.SavedState createStaggeredGridLayoutManagerSavedState$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new StaggeredGridLayoutManager.SavedState(parcel);
    }

    /**
     * Case 17 is unlike the neighbouring layout-manager states: this helper reads a single int and
     * passes only that value to the SavedState constructor. Nothing else is consumed here, so a
     * writer must put exactly that int for the next read to line up.
     */
    public static final SpannedGridLayoutManager.SavedState createSpannedGridLayoutManagerSavedState$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new SpannedGridLayoutManager.SavedState(parcel.readInt());
    }

    /**
     * Case 18 is decoded by the SpPair Parcel constructor.
     */
    public static final SpPair createSpPair$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new SpPair(parcel);
    }

    /**
     * Case 19 is routed to the AppGroupCreationContent Parcel constructor, which performs every
     * read.
     */
    public static final AppGroupCreationContent createAppGroupCreationContent$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new AppGroupCreationContent(parcel);
    }

    /**
     * Case 2 reads one value with Parcel.readByte, which pairs with a writeByte on the writing
     * side, and wraps it.
     */
    public static final ObservableByte createObservableByte$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new ObservableByte(parcel.readByte());
    }

    /**
     * Case 20 is decoded by the GameRequestContent Parcel constructor.
     */
    public static final GameRequestContent createGameRequestContent$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new GameRequestContent(parcel);
    }

    /**
     * Case 21 is decoded by the ShareMessengerURLActionButton Parcel constructor.
     */
    public static final ShareMessengerURLActionButton createShareMessengerURLActionButton$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new ShareMessengerURLActionButton(parcel);
    }

    /**
     * Case 22 is the nested FrameBase type; it sits just before case 23 for the enclosing VEFrame,
     * and each has its own constructor reading the parcel.
     */
    public static final VEFrame.FrameBase createVEFrameFrameBase$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEFrame.FrameBase(parcel);
    }

    /**
     * Case 23 is the outer VEFrame, decoded by its own Parcel constructor.
     */
    public static final VEFrame createVEFrame$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEFrame(parcel);
    }

    /**
     * Case 24 is decoded by the VETrackParams Parcel constructor.
     */
    public static final VETrackParams createVETrackParams$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VETrackParams(parcel);
    }

    /**
     * Case 25 is decoded by the TEFocusParameters Parcel constructor.
     */
    public static final TEFocusParameters createTEFocusParameters$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new TEFocusParameters(parcel);
    }

    /**
     * Case 26 is decoded by the LiveVerifyChecklist Parcel constructor.
     */
    public static final LiveVerifyChecklist createLiveVerifyChecklist$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new LiveVerifyChecklist(parcel);
    }

    /**
     * Case 27 is decoded by the VEARCoreParam Parcel constructor.
     */
    public static final VEARCoreParam createVEARCoreParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEARCoreParam(parcel);
    }

    /**
     * Case 28 treats the int as a position in the enum's values() array, so 0 gives the first
     * declared constant. A negative int, or one at or past the number of constants, throws
     * ArrayIndexOutOfBoundsException. Reordering the constants changes what existing parcels
     * decode to.
     */
    public static final VEAudioEncodeSettings.ENCODE_STANDARD createVEAudioEncodeSettingsENCODE_STANDARD$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VEAudioEncodeSettings.ENCODE_STANDARD.values()[parcel.readInt()];
    }

    /**
     * Case 29 is decoded by the VEAudioEncodeSettings Parcel constructor; the enum at case 28 is a
     * separate entry with its own index.
     */
    public static final VEAudioEncodeSettings createVEAudioEncodeSettings$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEAudioEncodeSettings(parcel);
    }

    /**
     * Case 3 reads an int, and the char cast keeps only its low 16 bits. For example, 65 gives
     * 'A', and 65 + 65536 = 65601 also gives 'A', so the writer must store the char as an int.
     */
    public static final ObservableChar createObservableChar$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new ObservableChar((char) parcel.readInt());
    }

    /**
     * Case 30 decodes by declaration position, the same way as the other enum helpers. An int of 1
     * picks the second constant of CAMERA_CAPTURE_FLASH_STRATEGY, and an out-of-range int throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final VECameraSettings.CAMERA_CAPTURE_FLASH_STRATEGY createVECameraSettingsCAMERA_CAPTURE_FLASH_STRATEGY$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VECameraSettings.CAMERA_CAPTURE_FLASH_STRATEGY.values()[parcel.readInt()];
    }

    /**
     * Case 31 decodes by position in CAMERA_FACING_ID.values(), so the writer must have written
     * the constant's ordinal, not any other code the enum may carry.
     */
    public static final VECameraSettings.CAMERA_FACING_ID createVECameraSettingsCAMERA_FACING_ID$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VECameraSettings.CAMERA_FACING_ID.values()[parcel.readInt()];
    }

    /**
     * Case 32 decodes by position in CAMERA_FLASH_MODE.values(); values() returns a fresh array
     * copy on each call, so repeated decodes allocate each time.
     */
    public static final VECameraSettings.CAMERA_FLASH_MODE createVECameraSettingsCAMERA_FLASH_MODE$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VECameraSettings.CAMERA_FLASH_MODE.values()[parcel.readInt()];
    }

    /**
     * Case 33 decodes by position in CAMERA_HW_LEVEL.values(); the read consumes exactly one int
     * from the parcel.
     */
    public static final VECameraSettings.CAMERA_HW_LEVEL createVECameraSettingsCAMERA_HW_LEVEL$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VECameraSettings.CAMERA_HW_LEVEL.values()[parcel.readInt()];
    }

    /**
     * Case 34 decodes by position in CAMERA_MODE_TYPE.values(); an int outside the constant range
     * throws instead of returning null.
     */
    public static final VECameraSettings.CAMERA_MODE_TYPE createVECameraSettingsCAMERA_MODE_TYPE$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VECameraSettings.CAMERA_MODE_TYPE.values()[parcel.readInt()];
    }

    /**
     * Case 35 decodes by position in CAMERA_TYPE.values().
     */
    public static final VECameraSettings.CAMERA_TYPE createVECameraSettingsCAMERA_TYPE$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VECameraSettings.CAMERA_TYPE.values()[parcel.readInt()];
    }

    /**
     * Case 36 is the enclosing VECameraSettings, decoded by its Parcel constructor, separate from
     * its nested enums at cases 30 to 35.
     */
    public static final VECameraSettings createVECameraSettings$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VECameraSettings(parcel);
    }

    /**
     * Case 37 is the only helper here that decodes its own multi-field layout: two leading counts,
     * then three arrays sized from them. With counts 3 and 2 it reads 3 strings, 6 doubles and 2
     * booleans, in that order, before building the param.
     */
    public static final VECherEffectParam createVECherEffectParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        // The first count sets the string array length, and twice its value sets the double array
        // length.
        int i = parcel.readInt();
        // The second count is used only for the boolean array, so it does not depend on the first.
        int i2 = parcel.readInt();
        // A negative first count throws NegativeArraySizeException here, before any array data is
        // read.
        String[] strArr = new String[i];
        // Parcel.readStringArray reads its own length prefix and throws a RuntimeException if that
        // prefix differs from strArr.length, so the writer must have written exactly i strings.
        parcel.readStringArray(strArr);
        // Two doubles are expected per string; for i = 3 this allocates 6 slots, and the length
        // check inside readDoubleArray requires the written array to hold exactly 6.
        double[] dArr = new double[i * 2];
        parcel.readDoubleArray(dArr);
        // A negative second count throws NegativeArraySizeException here, after the strings and
        // doubles have already been consumed.
        boolean[] zArr = new boolean[i2];
        // The same length check applies, so exactly i2 booleans must have been written as the last
        // item of this layout.
        parcel.readBooleanArray(zArr);
        // The three filled arrays are passed directly to the constructor; no copy is made in this
        // method.
        return new VECherEffectParam(strArr, dArr, zArr);
    }

    /**
     * Case 38 is decoded by the VEDisplaySettings Parcel constructor.
     */
    public static final VEDisplaySettings createVEDisplaySettings$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEDisplaySettings(parcel);
    }

    /**
     * Case 39 is decoded by the VEEditorModel Parcel constructor.
     */
    public static final VEEditorModel createVEEditorModel$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEEditorModel(parcel);
    }

    /**
     * Case 4 reads one double and wraps it, in the same one-value pattern as case 0.
     */
    public static final ObservableDouble createObservableDouble$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new ObservableDouble(parcel.readDouble());
    }

    /**
     * Case 40 decodes by position in CAMERA_OUTPUT_MODE.values().
     */
    public static final VEPreviewSettings.CAMERA_OUTPUT_MODE createVEPreviewSettingsCAMERA_OUTPUT_MODE$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VEPreviewSettings.CAMERA_OUTPUT_MODE.values()[parcel.readInt()];
    }

    /**
     * Case 41 is decoded by the VESize Parcel constructor.
     */
    public static final VESize createVESize$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VESize(parcel);
    }

    /**
     * Case 42 decodes by position in COMPILE_TYPE.values().
     */
    public static final VEVideoEncodeSettings.COMPILE_TYPE createVEVideoEncodeSettingsCOMPILE_TYPE$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VEVideoEncodeSettings.COMPILE_TYPE.values()[parcel.readInt()];
    }

    /**
     * Case 43 decodes by position in ENCODE_BITRATE_MODE.values().
     */
    public static final VEVideoEncodeSettings.ENCODE_BITRATE_MODE createVEVideoEncodeSettingsENCODE_BITRATE_MODE$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VEVideoEncodeSettings.ENCODE_BITRATE_MODE.values()[parcel.readInt()];
    }

    /**
     * Case 44 decodes by position in ENCODE_PROFILE.values(); this enum is nested in
     * VEVideoEncodeSettings and differs from the top-level VEVideoEncodeProfile at case 95.
     */
    public static final VEVideoEncodeSettings.ENCODE_PROFILE createVEVideoEncodeSettingsENCODE_PROFILE$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VEVideoEncodeSettings.ENCODE_PROFILE.values()[parcel.readInt()];
    }

    /**
     * Case 45 is the ENCODE_STANDARD nested in VEVideoEncodeSettings, a different type from the
     * one in VEAudioEncodeSettings at case 28 despite the shared simple name.
     */
    public static final VEVideoEncodeSettings.ENCODE_STANDARD createVEVideoEncodeSettingsENCODE_STANDARD$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VEVideoEncodeSettings.ENCODE_STANDARD.values()[parcel.readInt()];
    }

    /**
     * Case 46 decodes by position in VEVideoEncodeFitMode.values().
     */
    public static final VEVideoEncodeSettings.VEVideoEncodeFitMode createVEVideoEncodeSettingsVEVideoEncodeFitMode$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VEVideoEncodeSettings.VEVideoEncodeFitMode.values()[parcel.readInt()];
    }

    /**
     * Case 47 decodes by position in VEVideoEncodeMirrorMode.values().
     */
    public static final VEVideoEncodeSettings.VEVideoEncodeMirrorMode createVEVideoEncodeSettingsVEVideoEncodeMirrorMode$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VEVideoEncodeSettings.VEVideoEncodeMirrorMode.values()[parcel.readInt()];
    }

    /**
     * Case 48 is decoded by the VEVideoEncodeSettings Parcel constructor; its nested enums occupy
     * cases 42 to 47.
     */
    public static final VEVideoEncodeSettings createVEVideoEncodeSettings$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEVideoEncodeSettings(parcel);
    }

    /**
     * Case 49 is decoded by the VEVolumeParam Parcel constructor.
     */
    public static final VEVolumeParam createVEVolumeParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEVolumeParam(parcel);
    }

    /**
     * Case 5 reads one float and wraps it.
     */
    public static final ObservableFloat createObservableFloat$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new ObservableFloat(parcel.readFloat());
    }

    /**
     * Case 50 is the nested VEWatermarkEntity, decoded by its own Parcel constructor.
     */
    public static final VEWatermarkParam.VEWatermarkEntity createVEWatermarkParamVEWatermarkEntity$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEWatermarkParam.VEWatermarkEntity(parcel);
    }

    /**
     * Case 51 is the nested VEWatermarkMask, decoded by its own Parcel constructor.
     */
    public static final VEWatermarkParam.VEWatermarkMask createVEWatermarkParamVEWatermarkMask$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEWatermarkParam.VEWatermarkMask(parcel);
    }

    /**
     * Case 52 is the enclosing VEWatermarkParam, decoded by its Parcel constructor.
     */
    public static final VEWatermarkParam createVEWatermarkParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEWatermarkParam(parcel);
    }

    /**
     * Case 53 begins the filter-param block that runs through case 89; in that block each class
     * reads itself from the parcel.
     */
    public static final VEAmazingFilterParam createVEAmazingFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEAmazingFilterParam(parcel);
    }

    /**
     * Case 54 is decoded by the VEAudioDspFilterParam Parcel constructor.
     */
    public static final VEAudioDspFilterParam createVEAudioDspFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEAudioDspFilterParam(parcel);
    }

    /**
     * Case 55 is decoded by the VEAudioEffectFilterParam Parcel constructor.
     */
    public static final VEAudioEffectFilterParam createVEAudioEffectFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEAudioEffectFilterParam(parcel);
    }

    /**
     * Case 56 is decoded by the VEAudioFadeFilterParam Parcel constructor.
     */
    public static final VEAudioFadeFilterParam createVEAudioFadeFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEAudioFadeFilterParam(parcel);
    }

    /**
     * Case 57 is decoded by the VEAudioLoudnessBalanceFilter Parcel constructor.
     */
    public static final VEAudioLoudnessBalanceFilter createVEAudioLoudnessBalanceFilter$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEAudioLoudnessBalanceFilter(parcel);
    }

    /**
     * Case 58 is decoded by the VEAudioMetricsFilterParam Parcel constructor.
     */
    public static final VEAudioMetricsFilterParam createVEAudioMetricsFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEAudioMetricsFilterParam(parcel);
    }

    /**
     * Case 59 is decoded by the VEAudioNoiseFilterParam Parcel constructor.
     */
    public static final VEAudioNoiseFilterParam createVEAudioNoiseFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEAudioNoiseFilterParam(parcel);
    }

    /**
     * Case 6 reads one int and wraps it; any int value is accepted without a range check.
     */
    public static final ObservableInt createObservableInt$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new ObservableInt(parcel.readInt());
    }

    /**
     * Case 60 is decoded by the VEAudioSamiFilterParam Parcel constructor.
     */
    public static final VEAudioSamiFilterParam createVEAudioSamiFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEAudioSamiFilterParam(parcel);
    }

    /**
     * Case 61 is decoded by the VEAudioSpeedFilterParam Parcel constructor.
     */
    public static final VEAudioSpeedFilterParam createVEAudioSpeedFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEAudioSpeedFilterParam(parcel);
    }

    /**
     * Case 62 is decoded by the VEAudioVolumeFilterParam Parcel constructor.
     */
    public static final VEAudioVolumeFilterParam createVEAudioVolumeFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEAudioVolumeFilterParam(parcel);
    }

    /**
     * Case 63 creates exactly a VEBaseFilterParam from the parcel, whatever class may have written
     * it, so data written for another class would be read with this class's layout.
     */
    public static final VEBaseFilterParam createVEBaseFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEBaseFilterParam(parcel);
    }

    /**
     * Case 64 is decoded by the VEBeautyFilterParam Parcel constructor.
     */
    public static final VEBeautyFilterParam createVEBeautyFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEBeautyFilterParam(parcel);
    }

    /**
     * Case 65 is decoded by the VEBlurFilterParam Parcel constructor.
     */
    public static final VEBlurFilterParam createVEBlurFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEBlurFilterParam(parcel);
    }

    /**
     * Case 66 is decoded by the VECanvasFilterParam Parcel constructor.
     */
    public static final VECanvasFilterParam createVECanvasFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VECanvasFilterParam(parcel);
    }

    /**
     * Case 67 is decoded by the VEColorFilterParam Parcel constructor.
     */
    public static final VEColorFilterParam createVEColorFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEColorFilterParam(parcel);
    }

    /**
     * Case 68 is decoded by the VEColorHslFilterParam Parcel constructor.
     */
    public static final VEColorHslFilterParam createVEColorHslFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEColorHslFilterParam(parcel);
    }

    /**
     * Case 69 is decoded by the VEComposerFilterParam Parcel constructor.
     */
    public static final VEComposerFilterParam createVEComposerFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEComposerFilterParam(parcel);
    }

    /**
     * Case 7 reads one long and wraps it.
     */
    public static final ObservableLong createObservableLong$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new ObservableLong(parcel.readLong());
    }

    /**
     * Case 70 is decoded by the VEEffectFilterParam Parcel constructor.
     */
    public static final VEEffectFilterParam createVEEffectFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEEffectFilterParam(parcel);
    }

    /**
     * Case 71 is decoded by the VEEffectHdrFilterParam Parcel constructor.
     */
    public static final VEEffectHdrFilterParam createVEEffectHdrFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEEffectHdrFilterParam(parcel);
    }

    /**
     * Case 72 is decoded by the VEExposureFilterParam Parcel constructor.
     */
    public static final VEExposureFilterParam createVEExposureFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEExposureFilterParam(parcel);
    }

    /**
     * Case 73 is decoded by the VEImageAddFilterParam Parcel constructor.
     */
    public static final VEImageAddFilterParam createVEImageAddFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEImageAddFilterParam(parcel);
    }

    /**
     * Case 74 is decoded by the VEImageTransformFilterParam Parcel constructor.
     */
    public static final VEImageTransformFilterParam createVEImageTransformFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEImageTransformFilterParam(parcel);
    }

    /**
     * Case 75 is the nested VEStickerAnimationParam, indexed just before its enclosing type at
     * case 76.
     */
    public static final VEInfoStickerFilterParam.VEStickerAnimationParam createVEInfoStickerFilterParamVEStickerAnimationParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEInfoStickerFilterParam.VEStickerAnimationParam(parcel);
    }

    /**
     * Case 76 is decoded by the VEInfoStickerFilterParam Parcel constructor.
     */
    public static final VEInfoStickerFilterParam createVEInfoStickerFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEInfoStickerFilterParam(parcel);
    }

    /**
     * Case 77 is decoded by the VELensHdrFilterParam Parcel constructor.
     */
    public static final VELensHdrFilterParam createVELensHdrFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VELensHdrFilterParam(parcel);
    }

    /**
     * Case 78 is decoded by the VEMIMOFilterParam Parcel constructor.
     */
    public static final VEMIMOFilterParam createVEMIMOFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEMIMOFilterParam(parcel);
    }

    /**
     * Case 79 is decoded by the VEMakeUpFilterParam Parcel constructor.
     */
    public static final VEMakeUpFilterParam createVEMakeUpFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEMakeUpFilterParam(parcel);
    }

    /**
     * Case 8 reads an int, and the short cast keeps its low 16 bits. For example, 70000 decodes as
     * 4464 and 40000 as -25536, so the short must have been written as an int for the round trip
     * to hold.
     */
    public static final ObservableShort createObservableShort$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new ObservableShort((short) parcel.readInt());
    }

    /**
     * Case 80 is decoded by the VERepeatFilterParam Parcel constructor.
     */
    public static final VERepeatFilterParam createVERepeatFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VERepeatFilterParam(parcel);
    }

    /**
     * Case 81 is decoded by the VEReshapeFilterParam Parcel constructor.
     */
    public static final VEReshapeFilterParam createVEReshapeFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEReshapeFilterParam(parcel);
    }

    /**
     * Case 82 is decoded by the VERoundFilterParam Parcel constructor.
     */
    public static final VERoundFilterParam createVERoundFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VERoundFilterParam(parcel);
    }

    /**
     * Case 83 is decoded by the VESlowMotionFilterParam Parcel constructor.
     */
    public static final VESlowMotionFilterParam createVESlowMotionFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VESlowMotionFilterParam(parcel);
    }

    /**
     * Case 84 is decoded by the VETransitionFilterParam Parcel constructor.
     */
    public static final VETransitionFilterParam createVETransitionFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VETransitionFilterParam(parcel);
    }

    /**
     * Case 85 is decoded by the VEVideoAjustmentFilterParam Parcel constructor.
     */
    public static final VEVideoAjustmentFilterParam createVEVideoAjustmentFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEVideoAjustmentFilterParam(parcel);
    }

    /**
     * Case 86 is decoded by the VEVideoCropFilterParam Parcel constructor.
     */
    public static final VEVideoCropFilterParam createVEVideoCropFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEVideoCropFilterParam(parcel);
    }

    /**
     * Case 87 is decoded by the VEVideoEffectOutSizeFilterParam Parcel constructor.
     */
    public static final VEVideoEffectOutSizeFilterParam createVEVideoEffectOutSizeFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEVideoEffectOutSizeFilterParam(parcel);
    }

    /**
     * Case 88 is decoded by the VEVideoEffectStreamFilterParam Parcel constructor.
     */
    public static final VEVideoEffectStreamFilterParam createVEVideoEffectStreamFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEVideoEffectStreamFilterParam(parcel);
    }

    /**
     * Case 89 is decoded by the VEVideoStableFilterParam Parcel constructor.
     */
    public static final VEVideoStableFilterParam createVEVideoStableFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEVideoStableFilterParam(parcel);
    }

    /**
     * Case 9, not 97 or 98, even though this helper is declared among the last. Only the case
     * numbers in the two switches decide which class an index means; declaration order has no
     * effect.
     */
    public static final BackStackRecordState createBackStackRecordState$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new BackStackRecordState(parcel);
    }

    /**
     * Case 90 is decoded by the VEVideoTransformFilterParam Parcel constructor; it follows case 89
     * in the switch even though the BackStackRecordState helper is declared between them.
     */
    public static final VEVideoTransformFilterParam createVEVideoTransformFilterParam$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEVideoTransformFilterParam(parcel);
    }

    /**
     * Case 91 is decoded by the VEPrePlayParams Parcel constructor.
     */
    public static final VEPrePlayParams createVEPrePlayParams$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEPrePlayParams(parcel);
    }

    /**
     * Case 92 is decoded by the VEMapBufferInfo Parcel constructor.
     */
    public static final VEMapBufferInfo createVEMapBufferInfo$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEMapBufferInfo(parcel);
    }

    /**
     * Case 93 is decoded by the VEVideoCompileEncodeSettings Parcel constructor.
     */
    public static final VEVideoCompileEncodeSettings createVEVideoCompileEncodeSettings$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEVideoCompileEncodeSettings(parcel);
    }

    /**
     * Case 94 decodes a top-level enum by position in VEVideoEncodePreset.values(); out-of-range
     * ints throw ArrayIndexOutOfBoundsException.
     */
    public static final VEVideoEncodePreset createVEVideoEncodePreset$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VEVideoEncodePreset.values()[parcel.readInt()];
    }

    /**
     * Case 95 decodes by position in VEVideoEncodeProfile.values().
     */
    public static final VEVideoEncodeProfile createVEVideoEncodeProfile$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return VEVideoEncodeProfile.values()[parcel.readInt()];
    }

    /**
     * Case 96 is decoded by the VEVideoHWEncodeSettings Parcel constructor.
     */
    public static final VEVideoHWEncodeSettings createVEVideoHWEncodeSettings$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEVideoHWEncodeSettings(parcel);
    }

    /**
     * Case 97 is the highest index, decoded by the VEVideoSWEncodeSettings Parcel constructor.
     */
    public static final VEVideoSWEncodeSettings createVEVideoSWEncodeSettings$lambda$0(ParcelFactory parcelFactory, Parcel parcel) {
        return new VEVideoSWEncodeSettings(parcel);
    }

    /**
     * Case 0 of newArray. Like every array helper below, it returns an array of length i with all
     * slots null. A negative i throws NegativeArraySizeException, and 0 gives an empty array.
     */
    public static final ParcelableSnapshotMutableDoubleState[] newParcelableSnapshotMutableDoubleStateArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new ParcelableSnapshotMutableDoubleState[i];
    }

    /**
     * Case 1 of newArray. The runtime element type is ObservableBoolean, so storing any other
     * class into the array throws ArrayStoreException.
     */
    public static final ObservableBoolean[] newObservableBooleanArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new ObservableBoolean[i];
    }

    /**
     * Case 10 of newArray, kept on the same index as the BackStackState reader in
     * createFromParcel.
     */
    public static final BackStackState[] newBackStackStateArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new BackStackState[i];
    }

    /**
     * Case 11 of newArray, typed to the nested LaunchedFragmentInfo.
     */
    public static final FragmentManager.LaunchedFragmentInfo[] newFragmentManagerLaunchedFragmentInfoArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new FragmentManager.LaunchedFragmentInfo[i];
    }

    public static final FragmentManagerState[] newFragmentManagerStateArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new FragmentManagerState[i];
    }

    public static final FragmentState[] newFragmentStateArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new FragmentState[i];
    }

    /**
     * Case 14 of newArray; the element type matches what case 14 of createFromParcel produces.
     */
    public static final LinearLayoutManager.SavedState[] newLinearLayoutManagerSavedStateArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new LinearLayoutManager.SavedState[i];
    }

    public static final StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[] newStaggeredGridLayoutManagerLazySpanLookupFullSpanItemArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[i];
    }

    public static final StaggeredGridLayoutManager.SavedState[] newStaggeredGridLayoutManagerSavedStateArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new StaggeredGridLayoutManager.SavedState[i];
    }

    /**
     * Case 17 of newArray; the element type is the SavedState nested in SpannedGridLayoutManager,
     * not the one in LinearLayoutManager or StaggeredGridLayoutManager.
     */
    public static final SpannedGridLayoutManager.SavedState[] newSpannedGridLayoutManagerSavedStateArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new SpannedGridLayoutManager.SavedState[i];
    }

    public static final SpPair[] newSpPairArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new SpPair[i];
    }

    public static final AppGroupCreationContent[] newAppGroupCreationContentArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new AppGroupCreationContent[i];
    }

    /**
     * Case 2 of newArray. Array helpers are declared in a different order from their indexes, so
     * check the newArray switch rather than declaration position.
     */
    public static final ObservableByte[] newObservableByteArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new ObservableByte[i];
    }

    public static final GameRequestContent[] newGameRequestContentArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new GameRequestContent[i];
    }

    public static final ShareMessengerURLActionButton[] newShareMessengerURLActionButtonArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new ShareMessengerURLActionButton[i];
    }

    public static final VEFrame.FrameBase[] newVEFrameFrameBaseArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEFrame.FrameBase[i];
    }

    public static final VEFrame[] newVEFrameArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEFrame[i];
    }

    public static final VETrackParams[] newVETrackParamsArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VETrackParams[i];
    }

    public static final TEFocusParameters[] newTEFocusParametersArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new TEFocusParameters[i];
    }

    public static final LiveVerifyChecklist[] newLiveVerifyChecklistArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new LiveVerifyChecklist[i];
    }

    public static final VEARCoreParam[] newVEARCoreParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEARCoreParam[i];
    }

    /**
     * Case 28 of newArray; the slots start null rather than holding any enum constant.
     */
    public static final VEAudioEncodeSettings.ENCODE_STANDARD[] newVEAudioEncodeSettingsENCODE_STANDARDArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAudioEncodeSettings.ENCODE_STANDARD[i];
    }

    public static final VEAudioEncodeSettings[] newVEAudioEncodeSettingsArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAudioEncodeSettings[i];
    }

    /**
     * Case 3 of newArray.
     */
    public static final ObservableChar[] newObservableCharArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new ObservableChar[i];
    }

    public static final VECameraSettings.CAMERA_CAPTURE_FLASH_STRATEGY[] newVECameraSettingsCAMERA_CAPTURE_FLASH_STRATEGYArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VECameraSettings.CAMERA_CAPTURE_FLASH_STRATEGY[i];
    }

    public static final VECameraSettings.CAMERA_FACING_ID[] newVECameraSettingsCAMERA_FACING_IDArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VECameraSettings.CAMERA_FACING_ID[i];
    }

    public static final VECameraSettings.CAMERA_FLASH_MODE[] newVECameraSettingsCAMERA_FLASH_MODEArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VECameraSettings.CAMERA_FLASH_MODE[i];
    }

    public static final VECameraSettings.CAMERA_HW_LEVEL[] newVECameraSettingsCAMERA_HW_LEVELArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VECameraSettings.CAMERA_HW_LEVEL[i];
    }

    public static final VECameraSettings.CAMERA_MODE_TYPE[] newVECameraSettingsCAMERA_MODE_TYPEArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VECameraSettings.CAMERA_MODE_TYPE[i];
    }

    public static final VECameraSettings.CAMERA_TYPE[] newVECameraSettingsCAMERA_TYPEArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VECameraSettings.CAMERA_TYPE[i];
    }

    public static final VECameraSettings[] newVECameraSettingsArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VECameraSettings[i];
    }

    /**
     * Case 37 of newArray; the array holds VECherEffectParam references and none of the counts
     * read by its decoder.
     */
    public static final VECherEffectParam[] newVECherEffectParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VECherEffectParam[i];
    }

    public static final VEDisplaySettings[] newVEDisplaySettingsArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEDisplaySettings[i];
    }

    public static final VEEditorModel[] newVEEditorModelArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEEditorModel[i];
    }

    public static final ObservableDouble[] newObservableDoubleArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new ObservableDouble[i];
    }

    public static final VEPreviewSettings.CAMERA_OUTPUT_MODE[] newVEPreviewSettingsCAMERA_OUTPUT_MODEArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEPreviewSettings.CAMERA_OUTPUT_MODE[i];
    }

    public static final VESize[] newVESizeArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VESize[i];
    }

    public static final VEVideoEncodeSettings.COMPILE_TYPE[] newVEVideoEncodeSettingsCOMPILE_TYPEArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoEncodeSettings.COMPILE_TYPE[i];
    }

    public static final VEVideoEncodeSettings.ENCODE_BITRATE_MODE[] newVEVideoEncodeSettingsENCODE_BITRATE_MODEArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoEncodeSettings.ENCODE_BITRATE_MODE[i];
    }

    public static final VEVideoEncodeSettings.ENCODE_PROFILE[] newVEVideoEncodeSettingsENCODE_PROFILEArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoEncodeSettings.ENCODE_PROFILE[i];
    }

    /**
     * Case 45 of newArray, typed to the video ENCODE_STANDARD, which differs from the audio one
     * allocated for case 28.
     */
    public static final VEVideoEncodeSettings.ENCODE_STANDARD[] newVEVideoEncodeSettingsENCODE_STANDARDArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoEncodeSettings.ENCODE_STANDARD[i];
    }

    public static final VEVideoEncodeSettings.VEVideoEncodeFitMode[] newVEVideoEncodeSettingsVEVideoEncodeFitModeArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoEncodeSettings.VEVideoEncodeFitMode[i];
    }

    public static final VEVideoEncodeSettings.VEVideoEncodeMirrorMode[] newVEVideoEncodeSettingsVEVideoEncodeMirrorModeArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoEncodeSettings.VEVideoEncodeMirrorMode[i];
    }

    public static final VEVideoEncodeSettings[] newVEVideoEncodeSettingsArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoEncodeSettings[i];
    }

    public static final VEVolumeParam[] newVEVolumeParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVolumeParam[i];
    }

    public static final ObservableFloat[] newObservableFloatArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new ObservableFloat[i];
    }

    public static final VEWatermarkParam.VEWatermarkEntity[] newVEWatermarkParamVEWatermarkEntityArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEWatermarkParam.VEWatermarkEntity[i];
    }

    public static final VEWatermarkParam.VEWatermarkMask[] newVEWatermarkParamVEWatermarkMaskArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEWatermarkParam.VEWatermarkMask[i];
    }

    public static final VEWatermarkParam[] newVEWatermarkParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEWatermarkParam[i];
    }

    public static final VEAmazingFilterParam[] newVEAmazingFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAmazingFilterParam[i];
    }

    public static final VEAudioDspFilterParam[] newVEAudioDspFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAudioDspFilterParam[i];
    }

    public static final VEAudioEffectFilterParam[] newVEAudioEffectFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAudioEffectFilterParam[i];
    }

    public static final VEAudioFadeFilterParam[] newVEAudioFadeFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAudioFadeFilterParam[i];
    }

    public static final VEAudioLoudnessBalanceFilter[] newVEAudioLoudnessBalanceFilterArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAudioLoudnessBalanceFilter[i];
    }

    public static final VEAudioMetricsFilterParam[] newVEAudioMetricsFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAudioMetricsFilterParam[i];
    }

    public static final VEAudioNoiseFilterParam[] newVEAudioNoiseFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAudioNoiseFilterParam[i];
    }

    /**
     * Case 6 of newArray; it creates an array of wrapper objects, not an int[].
     */
    public static final ObservableInt[] newObservableIntArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new ObservableInt[i];
    }

    public static final VEAudioSamiFilterParam[] newVEAudioSamiFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAudioSamiFilterParam[i];
    }

    public static final VEAudioSpeedFilterParam[] newVEAudioSpeedFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAudioSpeedFilterParam[i];
    }

    public static final VEAudioVolumeFilterParam[] newVEAudioVolumeFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEAudioVolumeFilterParam[i];
    }

    /**
     * Case 63 of newArray, typed as VEBaseFilterParam[].
     */
    public static final VEBaseFilterParam[] newVEBaseFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEBaseFilterParam[i];
    }

    public static final VEBeautyFilterParam[] newVEBeautyFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEBeautyFilterParam[i];
    }

    public static final VEBlurFilterParam[] newVEBlurFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEBlurFilterParam[i];
    }

    public static final VECanvasFilterParam[] newVECanvasFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VECanvasFilterParam[i];
    }

    public static final VEColorFilterParam[] newVEColorFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEColorFilterParam[i];
    }

    public static final VEColorHslFilterParam[] newVEColorHslFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEColorHslFilterParam[i];
    }

    public static final VEComposerFilterParam[] newVEComposerFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEComposerFilterParam[i];
    }

    public static final ObservableLong[] newObservableLongArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new ObservableLong[i];
    }

    public static final VEEffectFilterParam[] newVEEffectFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEEffectFilterParam[i];
    }

    public static final VEEffectHdrFilterParam[] newVEEffectHdrFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEEffectHdrFilterParam[i];
    }

    public static final VEExposureFilterParam[] newVEExposureFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEExposureFilterParam[i];
    }

    public static final VEImageAddFilterParam[] newVEImageAddFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEImageAddFilterParam[i];
    }

    public static final VEImageTransformFilterParam[] newVEImageTransformFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEImageTransformFilterParam[i];
    }

    public static final VEInfoStickerFilterParam.VEStickerAnimationParam[] newVEInfoStickerFilterParamVEStickerAnimationParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEInfoStickerFilterParam.VEStickerAnimationParam[i];
    }

    public static final VEInfoStickerFilterParam[] newVEInfoStickerFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEInfoStickerFilterParam[i];
    }

    public static final VELensHdrFilterParam[] newVELensHdrFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VELensHdrFilterParam[i];
    }

    public static final VEMIMOFilterParam[] newVEMIMOFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEMIMOFilterParam[i];
    }

    public static final VEMakeUpFilterParam[] newVEMakeUpFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEMakeUpFilterParam[i];
    }

    /**
     * Case 8 of newArray.
     */
    public static final ObservableShort[] newObservableShortArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new ObservableShort[i];
    }

    public static final VERepeatFilterParam[] newVERepeatFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VERepeatFilterParam[i];
    }

    public static final VEReshapeFilterParam[] newVEReshapeFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEReshapeFilterParam[i];
    }

    public static final VERoundFilterParam[] newVERoundFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VERoundFilterParam[i];
    }

    public static final VESlowMotionFilterParam[] newVESlowMotionFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VESlowMotionFilterParam[i];
    }

    public static final VETransitionFilterParam[] newVETransitionFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VETransitionFilterParam[i];
    }

    public static final VEVideoAjustmentFilterParam[] newVEVideoAjustmentFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoAjustmentFilterParam[i];
    }

    public static final VEVideoCropFilterParam[] newVEVideoCropFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoCropFilterParam[i];
    }

    public static final VEVideoEffectOutSizeFilterParam[] newVEVideoEffectOutSizeFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoEffectOutSizeFilterParam[i];
    }

    public static final VEVideoEffectStreamFilterParam[] newVEVideoEffectStreamFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoEffectStreamFilterParam[i];
    }

    public static final VEVideoStableFilterParam[] newVEVideoStableFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoStableFilterParam[i];
    }

    /**
     * Case 9 of newArray; like its reader, it is declared near the end but is bound to index 9 by
     * the switch.
     */
    public static final BackStackRecordState[] newBackStackRecordStateArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new BackStackRecordState[i];
    }

    public static final VEVideoTransformFilterParam[] newVEVideoTransformFilterParamArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoTransformFilterParam[i];
    }

    public static final VEPrePlayParams[] newVEPrePlayParamsArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEPrePlayParams[i];
    }

    public static final VEMapBufferInfo[] newVEMapBufferInfoArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEMapBufferInfo[i];
    }

    public static final VEVideoCompileEncodeSettings[] newVEVideoCompileEncodeSettingsArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoCompileEncodeSettings[i];
    }

    /**
     * Case 94 of newArray, holding enum references that start null.
     */
    public static final VEVideoEncodePreset[] newVEVideoEncodePresetArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoEncodePreset[i];
    }

    public static final VEVideoEncodeProfile[] newVEVideoEncodeProfileArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoEncodeProfile[i];
    }

    public static final VEVideoHWEncodeSettings[] newVEVideoHWEncodeSettingsArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoHWEncodeSettings[i];
    }

    /**
     * Case 97 of newArray, the last index handled before the default branch.
     */
    public static final VEVideoSWEncodeSettings[] newVEVideoSWEncodeSettingsArray$lambda$0(ParcelFactory parcelFactory, int i) {
        return new VEVideoSWEncodeSettings[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The index fixed at construction picks one helper per call. Each helper reads from the
        // parcel's current position and leaves it advanced past whatever that class consumes, so a
        // caller reading several values in a row depends on each class reading exactly what it
        // wrote.
        switch (this.type) {
            case 0:
                return createParcelableSnapshotMutableDoubleState$lambda$0(this, parcel);
            case 1:
                return createObservableBoolean$lambda$0(this, parcel);
            case 2:
                return createObservableByte$lambda$0(this, parcel);
            case 3:
                return createObservableChar$lambda$0(this, parcel);
            case 4:
                return createObservableDouble$lambda$0(this, parcel);
            case 5:
                return createObservableFloat$lambda$0(this, parcel);
            case 6:
                return createObservableInt$lambda$0(this, parcel);
            case 7:
                return createObservableLong$lambda$0(this, parcel);
            case 8:
                return createObservableShort$lambda$0(this, parcel);
            // Index 9 maps to BackStackRecordState here and in newArray. Changing a number in only
            // one switch would pair a reader of one class with arrays of another, and Java would
            // then throw ArrayStoreException when a decoded object is stored.
            case 9:
                return createBackStackRecordState$lambda$0(this, parcel);
            case 10:
                return createBackStackState$lambda$0(this, parcel);
            case 11:
                return createFragmentManagerLaunchedFragmentInfo$lambda$0(this, parcel);
            case 12:
                return createFragmentManagerState$lambda$0(this, parcel);
            case 13:
                return createFragmentState$lambda$0(this, parcel);
            case 14:
                return createLinearLayoutManagerSavedState$lambda$0(this, parcel);
            case 15:
                return createStaggeredGridLayoutManagerLazySpanLookupFullSpanItem$lambda$0(this, parcel);
            case 16:
                return createStaggeredGridLayoutManagerSavedState$lambda$0(this, parcel);
            // Case 17 is the only layout-manager state built from a single int read by this
            // factory rather than by a Parcel constructor.
            case 17:
                return createSpannedGridLayoutManagerSavedState$lambda$0(this, parcel);
            case 18:
                return createSpPair$lambda$0(this, parcel);
            case 19:
                return createAppGroupCreationContent$lambda$0(this, parcel);
            case 20:
                return createGameRequestContent$lambda$0(this, parcel);
            case 21:
                return createShareMessengerURLActionButton$lambda$0(this, parcel);
            case 22:
                return createVEFrameFrameBase$lambda$0(this, parcel);
            case 23:
                return createVEFrame$lambda$0(this, parcel);
            case 24:
                return createVETrackParams$lambda$0(this, parcel);
            case 25:
                return createTEFocusParameters$lambda$0(this, parcel);
            case 26:
                return createLiveVerifyChecklist$lambda$0(this, parcel);
            case 27:
                return createVEARCoreParam$lambda$0(this, parcel);
            // Cases 28 and 45 are two different ENCODE_STANDARD enums, and indexes 30 to 35, 40,
            // 42 to 47, 94 and 95 also decode enums by position.
            case 28:
                return createVEAudioEncodeSettingsENCODE_STANDARD$lambda$0(this, parcel);
            case 29:
                return createVEAudioEncodeSettings$lambda$0(this, parcel);
            case 30:
                return createVECameraSettingsCAMERA_CAPTURE_FLASH_STRATEGY$lambda$0(this, parcel);
            case 31:
                return createVECameraSettingsCAMERA_FACING_ID$lambda$0(this, parcel);
            case 32:
                return createVECameraSettingsCAMERA_FLASH_MODE$lambda$0(this, parcel);
            case 33:
                return createVECameraSettingsCAMERA_HW_LEVEL$lambda$0(this, parcel);
            case 34:
                return createVECameraSettingsCAMERA_MODE_TYPE$lambda$0(this, parcel);
            case 35:
                return createVECameraSettingsCAMERA_TYPE$lambda$0(this, parcel);
            case 36:
                return createVECameraSettings$lambda$0(this, parcel);
            // Case 37 is the only index whose layout is read by this factory itself, as two counts
            // followed by three arrays.
            case 37:
                return createVECherEffectParam$lambda$0(this, parcel);
            case 38:
                return createVEDisplaySettings$lambda$0(this, parcel);
            case 39:
                return createVEEditorModel$lambda$0(this, parcel);
            case 40:
                return createVEPreviewSettingsCAMERA_OUTPUT_MODE$lambda$0(this, parcel);
            case 41:
                return createVESize$lambda$0(this, parcel);
            case 42:
                return createVEVideoEncodeSettingsCOMPILE_TYPE$lambda$0(this, parcel);
            case 43:
                return createVEVideoEncodeSettingsENCODE_BITRATE_MODE$lambda$0(this, parcel);
            case 44:
                return createVEVideoEncodeSettingsENCODE_PROFILE$lambda$0(this, parcel);
            case 45:
                return createVEVideoEncodeSettingsENCODE_STANDARD$lambda$0(this, parcel);
            case 46:
                return createVEVideoEncodeSettingsVEVideoEncodeFitMode$lambda$0(this, parcel);
            case 47:
                return createVEVideoEncodeSettingsVEVideoEncodeMirrorMode$lambda$0(this, parcel);
            case 48:
                return createVEVideoEncodeSettings$lambda$0(this, parcel);
            case 49:
                return createVEVolumeParam$lambda$0(this, parcel);
            case 50:
                return createVEWatermarkParamVEWatermarkEntity$lambda$0(this, parcel);
            case 51:
                return createVEWatermarkParamVEWatermarkMask$lambda$0(this, parcel);
            case 52:
                return createVEWatermarkParam$lambda$0(this, parcel);
            case 53:
                return createVEAmazingFilterParam$lambda$0(this, parcel);
            case 54:
                return createVEAudioDspFilterParam$lambda$0(this, parcel);
            case 55:
                return createVEAudioEffectFilterParam$lambda$0(this, parcel);
            case 56:
                return createVEAudioFadeFilterParam$lambda$0(this, parcel);
            case 57:
                return createVEAudioLoudnessBalanceFilter$lambda$0(this, parcel);
            case 58:
                return createVEAudioMetricsFilterParam$lambda$0(this, parcel);
            case 59:
                return createVEAudioNoiseFilterParam$lambda$0(this, parcel);
            case 60:
                return createVEAudioSamiFilterParam$lambda$0(this, parcel);
            case 61:
                return createVEAudioSpeedFilterParam$lambda$0(this, parcel);
            case 62:
                return createVEAudioVolumeFilterParam$lambda$0(this, parcel);
            case 63:
                return createVEBaseFilterParam$lambda$0(this, parcel);
            case 64:
                return createVEBeautyFilterParam$lambda$0(this, parcel);
            case 65:
                return createVEBlurFilterParam$lambda$0(this, parcel);
            case 66:
                return createVECanvasFilterParam$lambda$0(this, parcel);
            case 67:
                return createVEColorFilterParam$lambda$0(this, parcel);
            case 68:
                return createVEColorHslFilterParam$lambda$0(this, parcel);
            case 69:
                return createVEComposerFilterParam$lambda$0(this, parcel);
            case 70:
                return createVEEffectFilterParam$lambda$0(this, parcel);
            case 71:
                return createVEEffectHdrFilterParam$lambda$0(this, parcel);
            case 72:
                return createVEExposureFilterParam$lambda$0(this, parcel);
            case 73:
                return createVEImageAddFilterParam$lambda$0(this, parcel);
            case 74:
                return createVEImageTransformFilterParam$lambda$0(this, parcel);
            case 75:
                return createVEInfoStickerFilterParamVEStickerAnimationParam$lambda$0(this, parcel);
            case 76:
                return createVEInfoStickerFilterParam$lambda$0(this, parcel);
            case 77:
                return createVELensHdrFilterParam$lambda$0(this, parcel);
            case 78:
                return createVEMIMOFilterParam$lambda$0(this, parcel);
            case 79:
                return createVEMakeUpFilterParam$lambda$0(this, parcel);
            case 80:
                return createVERepeatFilterParam$lambda$0(this, parcel);
            case 81:
                return createVEReshapeFilterParam$lambda$0(this, parcel);
            case 82:
                return createVERoundFilterParam$lambda$0(this, parcel);
            case 83:
                return createVESlowMotionFilterParam$lambda$0(this, parcel);
            case 84:
                return createVETransitionFilterParam$lambda$0(this, parcel);
            case 85:
                return createVEVideoAjustmentFilterParam$lambda$0(this, parcel);
            case 86:
                return createVEVideoCropFilterParam$lambda$0(this, parcel);
            case 87:
                return createVEVideoEffectOutSizeFilterParam$lambda$0(this, parcel);
            case 88:
                return createVEVideoEffectStreamFilterParam$lambda$0(this, parcel);
            case 89:
                return createVEVideoStableFilterParam$lambda$0(this, parcel);
            case 90:
                return createVEVideoTransformFilterParam$lambda$0(this, parcel);
            case 91:
                return createVEPrePlayParams$lambda$0(this, parcel);
            case 92:
                return createVEMapBufferInfo$lambda$0(this, parcel);
            case 93:
                return createVEVideoCompileEncodeSettings$lambda$0(this, parcel);
            case 94:
                return createVEVideoEncodePreset$lambda$0(this, parcel);
            case 95:
                return createVEVideoEncodeProfile$lambda$0(this, parcel);
            case 96:
                return createVEVideoHWEncodeSettings$lambda$0(this, parcel);
            case 97:
                return createVEVideoSWEncodeSettings$lambda$0(this, parcel);
            // An index outside 0 to 97 reads nothing from the parcel and returns null, so the
            // parcel position stays where it was.
            default:
                return null;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // This must give, for each index, an array whose element type is the class that
        // createFromParcel builds for the same index.
        switch (this.type) {
            case 0:
                return newParcelableSnapshotMutableDoubleStateArray$lambda$0(this, i);
            case 1:
                return newObservableBooleanArray$lambda$0(this, i);
            case 2:
                return newObservableByteArray$lambda$0(this, i);
            case 3:
                return newObservableCharArray$lambda$0(this, i);
            case 4:
                return newObservableDoubleArray$lambda$0(this, i);
            case 5:
                return newObservableFloatArray$lambda$0(this, i);
            case 6:
                return newObservableIntArray$lambda$0(this, i);
            case 7:
                return newObservableLongArray$lambda$0(this, i);
            case 8:
                return newObservableShortArray$lambda$0(this, i);
            case 9:
                return newBackStackRecordStateArray$lambda$0(this, i);
            case 10:
                return newBackStackStateArray$lambda$0(this, i);
            case 11:
                return newFragmentManagerLaunchedFragmentInfoArray$lambda$0(this, i);
            case 12:
                return newFragmentManagerStateArray$lambda$0(this, i);
            case 13:
                return newFragmentStateArray$lambda$0(this, i);
            case 14:
                return newLinearLayoutManagerSavedStateArray$lambda$0(this, i);
            case 15:
                return newStaggeredGridLayoutManagerLazySpanLookupFullSpanItemArray$lambda$0(this, i);
            case 16:
                return newStaggeredGridLayoutManagerSavedStateArray$lambda$0(this, i);
            case 17:
                return newSpannedGridLayoutManagerSavedStateArray$lambda$0(this, i);
            case 18:
                return newSpPairArray$lambda$0(this, i);
            case 19:
                return newAppGroupCreationContentArray$lambda$0(this, i);
            case 20:
                return newGameRequestContentArray$lambda$0(this, i);
            case 21:
                return newShareMessengerURLActionButtonArray$lambda$0(this, i);
            case 22:
                return newVEFrameFrameBaseArray$lambda$0(this, i);
            case 23:
                return newVEFrameArray$lambda$0(this, i);
            case 24:
                return newVETrackParamsArray$lambda$0(this, i);
            case 25:
                return newTEFocusParametersArray$lambda$0(this, i);
            case 26:
                return newLiveVerifyChecklistArray$lambda$0(this, i);
            case 27:
                return newVEARCoreParamArray$lambda$0(this, i);
            case 28:
                return newVEAudioEncodeSettingsENCODE_STANDARDArray$lambda$0(this, i);
            case 29:
                return newVEAudioEncodeSettingsArray$lambda$0(this, i);
            case 30:
                return newVECameraSettingsCAMERA_CAPTURE_FLASH_STRATEGYArray$lambda$0(this, i);
            case 31:
                return newVECameraSettingsCAMERA_FACING_IDArray$lambda$0(this, i);
            case 32:
                return newVECameraSettingsCAMERA_FLASH_MODEArray$lambda$0(this, i);
            case 33:
                return newVECameraSettingsCAMERA_HW_LEVELArray$lambda$0(this, i);
            case 34:
                return newVECameraSettingsCAMERA_MODE_TYPEArray$lambda$0(this, i);
            case 35:
                return newVECameraSettingsCAMERA_TYPEArray$lambda$0(this, i);
            case 36:
                return newVECameraSettingsArray$lambda$0(this, i);
            case 37:
                return newVECherEffectParamArray$lambda$0(this, i);
            case 38:
                return newVEDisplaySettingsArray$lambda$0(this, i);
            case 39:
                return newVEEditorModelArray$lambda$0(this, i);
            case 40:
                return newVEPreviewSettingsCAMERA_OUTPUT_MODEArray$lambda$0(this, i);
            case 41:
                return newVESizeArray$lambda$0(this, i);
            case 42:
                return newVEVideoEncodeSettingsCOMPILE_TYPEArray$lambda$0(this, i);
            case 43:
                return newVEVideoEncodeSettingsENCODE_BITRATE_MODEArray$lambda$0(this, i);
            case 44:
                return newVEVideoEncodeSettingsENCODE_PROFILEArray$lambda$0(this, i);
            case 45:
                return newVEVideoEncodeSettingsENCODE_STANDARDArray$lambda$0(this, i);
            case 46:
                return newVEVideoEncodeSettingsVEVideoEncodeFitModeArray$lambda$0(this, i);
            case 47:
                return newVEVideoEncodeSettingsVEVideoEncodeMirrorModeArray$lambda$0(this, i);
            case 48:
                return newVEVideoEncodeSettingsArray$lambda$0(this, i);
            case 49:
                return newVEVolumeParamArray$lambda$0(this, i);
            case 50:
                return newVEWatermarkParamVEWatermarkEntityArray$lambda$0(this, i);
            case 51:
                return newVEWatermarkParamVEWatermarkMaskArray$lambda$0(this, i);
            case 52:
                return newVEWatermarkParamArray$lambda$0(this, i);
            case 53:
                return newVEAmazingFilterParamArray$lambda$0(this, i);
            case 54:
                return newVEAudioDspFilterParamArray$lambda$0(this, i);
            case 55:
                return newVEAudioEffectFilterParamArray$lambda$0(this, i);
            case 56:
                return newVEAudioFadeFilterParamArray$lambda$0(this, i);
            case 57:
                return newVEAudioLoudnessBalanceFilterArray$lambda$0(this, i);
            case 58:
                return newVEAudioMetricsFilterParamArray$lambda$0(this, i);
            case 59:
                return newVEAudioNoiseFilterParamArray$lambda$0(this, i);
            case 60:
                return newVEAudioSamiFilterParamArray$lambda$0(this, i);
            case 61:
                return newVEAudioSpeedFilterParamArray$lambda$0(this, i);
            case 62:
                return newVEAudioVolumeFilterParamArray$lambda$0(this, i);
            case 63:
                return newVEBaseFilterParamArray$lambda$0(this, i);
            case 64:
                return newVEBeautyFilterParamArray$lambda$0(this, i);
            case 65:
                return newVEBlurFilterParamArray$lambda$0(this, i);
            case 66:
                return newVECanvasFilterParamArray$lambda$0(this, i);
            case 67:
                return newVEColorFilterParamArray$lambda$0(this, i);
            case 68:
                return newVEColorHslFilterParamArray$lambda$0(this, i);
            case 69:
                return newVEComposerFilterParamArray$lambda$0(this, i);
            case 70:
                return newVEEffectFilterParamArray$lambda$0(this, i);
            case 71:
                return newVEEffectHdrFilterParamArray$lambda$0(this, i);
            case 72:
                return newVEExposureFilterParamArray$lambda$0(this, i);
            case 73:
                return newVEImageAddFilterParamArray$lambda$0(this, i);
            case 74:
                return newVEImageTransformFilterParamArray$lambda$0(this, i);
            case 75:
                return newVEInfoStickerFilterParamVEStickerAnimationParamArray$lambda$0(this, i);
            case 76:
                return newVEInfoStickerFilterParamArray$lambda$0(this, i);
            case 77:
                return newVELensHdrFilterParamArray$lambda$0(this, i);
            case 78:
                return newVEMIMOFilterParamArray$lambda$0(this, i);
            case 79:
                return newVEMakeUpFilterParamArray$lambda$0(this, i);
            case 80:
                return newVERepeatFilterParamArray$lambda$0(this, i);
            case 81:
                return newVEReshapeFilterParamArray$lambda$0(this, i);
            case 82:
                return newVERoundFilterParamArray$lambda$0(this, i);
            case 83:
                return newVESlowMotionFilterParamArray$lambda$0(this, i);
            case 84:
                return newVETransitionFilterParamArray$lambda$0(this, i);
            case 85:
                return newVEVideoAjustmentFilterParamArray$lambda$0(this, i);
            case 86:
                return newVEVideoCropFilterParamArray$lambda$0(this, i);
            case 87:
                return newVEVideoEffectOutSizeFilterParamArray$lambda$0(this, i);
            case 88:
                return newVEVideoEffectStreamFilterParamArray$lambda$0(this, i);
            case 89:
                return newVEVideoStableFilterParamArray$lambda$0(this, i);
            case 90:
                return newVEVideoTransformFilterParamArray$lambda$0(this, i);
            case 91:
                return newVEPrePlayParamsArray$lambda$0(this, i);
            case 92:
                return newVEMapBufferInfoArray$lambda$0(this, i);
            case 93:
                return newVEVideoCompileEncodeSettingsArray$lambda$0(this, i);
            case 94:
                return newVEVideoEncodePresetArray$lambda$0(this, i);
            case 95:
                return newVEVideoEncodeProfileArray$lambda$0(this, i);
            case 96:
                return newVEVideoHWEncodeSettingsArray$lambda$0(this, i);
            case 97:
                return newVEVideoSWEncodeSettingsArray$lambda$0(this, i);
            // An unmatched index returns a zero-length Object array whatever i is, so the
            // requested size is not honoured on this path.
            default:
                return new Object[0];
        }
    }
}
