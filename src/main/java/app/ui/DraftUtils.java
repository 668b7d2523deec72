/*
 * Builds the result objects reported for draft deletes, restores and saves, and forwards results
 * to the draft module's event listener. The three builders share the same leading fields: the
 * creation id, the draft type from DraftTypeHelper and the last-edit time formatted by formatTime.
 * The save builder also gathers the sizes in kilobytes of the draft's local files and pip resource
 * paths through getFileSizeKb. That method reads content URIs through getFileSize and plain paths
 * from the file system. The two report methods call the listener only when the account service
 * says no user is logged in.
 */
package app.ui;

import android.database.Cursor;
import android.net.Uri;
import android.text.format.DateFormat;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.draft.DraftInfoModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.draft.model.DraftCheckResult;
import com.ss.android.ugc.aweme.draft.model.DraftDBDeleteException;
import com.ss.android.ugc.aweme.draft.model.DraftDBDeleteResult;
import com.ss.android.ugc.aweme.draft.model.DraftDBSaveException;
import com.ss.android.ugc.aweme.draft.model.DraftDBSaveResult;
import com.ss.android.ugc.aweme.draft.model.DraftDeleteResult;
import com.ss.android.ugc.aweme.draft.model.DraftFileCheckResults;
import com.ss.android.ugc.aweme.draft.model.DraftFileDeleteException;
import com.ss.android.ugc.aweme.draft.model.DraftFileDeleteResult;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResults;
import com.ss.android.ugc.aweme.draft.model.DraftFileSaveResults;
import com.ss.android.ugc.aweme.draft.model.DraftRestoreResult;
import com.ss.android.ugc.aweme.draft.model.DraftSavePreProcessResults;
import com.ss.android.ugc.aweme.draft.model.DraftSaveResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;

public final class DraftUtils {
    /**
     * Non-positive times return an empty string. Other times are formatted in UTC with a 12-hour
     * clock and an AM/PM marker, so 1000 becomes 1970-01-01 12:00:01 AM.
     */
    public static String formatTime(long j) {
        if (j <= 0) {
            return "";
        }
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance.setTimeInMillis(j);
        return DateFormat.format("yyyy-MM-dd hh:mm:ss a", instance).toString();
    }

    public static final DraftDeleteResult buildDeleteResult(AwemeDraft awemeDraft) {
        String creationId = awemeDraft.getCreationId();
        int draftType = DraftTypeHelper.getDraftType(awemeDraft);
        String formatTime = formatTime(awemeDraft.lastEditTime);
        long j = awemeDraft.extras.saveDraftAppVersion;
        CreativeModel creativeModel = awemeDraft.creativeModel;
        // Status and sub-result codes all start at 0 with no cause, the message is empty, and the
        // AI live photo model is taken from the creative model.
        DraftDeleteResult draftDeleteResult = new DraftDeleteResult(creationId, draftType, formatTime, j, 0, "", new DraftFileDeleteResult(0, new DraftFileDeleteException(0, null)), new DraftDBDeleteResult(0, new DraftDBDeleteException(0, null)), null, creativeModel.draftInfoModel.draftAwemeType, 0, 0, creativeModel.aiLivePhotoModel);
        return draftDeleteResult;
    }

    /**
     * The mask follows the Kotlin default-argument convention: bit 2 resets str and bit 4 resets
     * str2 to empty. A mask of 6 replaces both, and 0 keeps the caller's values.
     */
    public static DraftRestoreResult buildRestoreResult$default(AwemeDraft awemeDraft, String str, String str2, int i) {
        if ((i & 2) != 0) {
            str = "";
        }
        if ((i & 4) != 0) {
            str2 = "";
        }
        String creationId = awemeDraft.getCreationId();
        int draftType = DraftTypeHelper.getDraftType(awemeDraft);
        String formatTime = formatTime(awemeDraft.lastEditTime);
        long j = awemeDraft.extras.saveDraftAppVersion;
        // Status starts at 1 with str as its message and str2 in a later slot. Check and restore
        // sub-results start empty, and lastEditTime is passed both formatted and raw.
        DraftRestoreResult draftRestoreResult = new DraftRestoreResult(creationId, draftType, formatTime, j, 1, str, new DraftCheckResult(0, new DraftFileCheckResults(null, null, 3, null), null, 0), new DraftFileRestoreResults(0, null, null, 7, null), awemeDraft.isCloudDraft, null, awemeDraft.creativeModel.draftInfoModel.draftAwemeType, awemeDraft.getCreativeInfo().getVersion(), awemeDraft.lastEditTime, str2, false, awemeDraft.creativeModel);
        return draftRestoreResult;
    }

    /**
     * Bit 1 of the mask resets th to null and bit 2 resets str to empty.
     */
    public static DraftSaveResult buildSaveResult$default(AwemeDraft awemeDraft, Throwable th, String str, int i) {
        if ((i & 1) != 0) {
            th = null;
        }
        if ((i & 2) != 0) {
            str = "";
        }
        String creationId = awemeDraft.getCreationId();
        int draftType = DraftTypeHelper.getDraftType(awemeDraft);
        int i2 = awemeDraft.draftSource;
        String formatTime = formatTime(awemeDraft.lastEditTime);
        // The version code comes from the service locator, not from the draft's saved app version
        // that the other builders use.
        long updateVersionCode = CreativeServiceLocator.get().getUpdateVersionCode();
        // True for either a cloud or a backup draft.
        boolean z2 = awemeDraft.isCloudDraft || awemeDraft.isBackupDraft;
        DraftInfoModel draftInfoModel = awemeDraft.creativeModel.draftInfoModel;
        String str2 = draftInfoModel.saveDraftScene;
        int i3 = draftInfoModel.draftAwemeType;
        int version = awemeDraft.getCreativeInfo().getVersion();
        ArrayList<Long> arrayList = new ArrayList<>();
        // Sizes are floored to whole kilobytes, so files under 1024 bytes, missing files and
        // unreadable content URIs contribute nothing.
        for (String fileSizeKb : DraftMediaHelper.getLocalPaths(awemeDraft)) {
            long fileSizeKb2 = getFileSizeKb(fileSizeKb);
            if (fileSizeKb2 > 0) {
                arrayList.add(Long.valueOf(fileSizeKb2));
            }
        }
        CreativeFlowData creativeFlowData = awemeDraft.extras.creativeFlowData;
        // Pip resource sizes are added only when the flow data, its editor model and its path list
        // are all non-null.
        if (creativeFlowData != null) {
            EditorProModel editorProModel = creativeFlowData.getEditorProModel();
            if (editorProModel != null) {
                List<String> pipResourcePaths = editorProModel.getPipResourcePaths();
                if (pipResourcePaths != null) {
                    // Iterates over a new list built from the paths rather than over the returned
                    // list itself.
                    for (Object fileSizeKb3 : new ArrayList<>(CollectionHelper.copyList(pipResourcePaths))) {
                        long fileSizeKb4 = getFileSizeKb((String) fileSizeKb3);
                        if (fileSizeKb4 > 0) {
                            arrayList.add(Long.valueOf(fileSizeKb4));
                        }
                    }
                }
            }
        }
        // Starts at status 1 with str as the message and empty sub-results; th, the save scene,
        // aweme type, creative version and collected sizes fill their own slots.
        DraftSaveResult draftSaveResult = new DraftSaveResult(creationId, draftType, i2, formatTime, updateVersionCode, 1, str, new DraftSavePreProcessResults(0, null, null, 7, null), new DraftCheckResult(0, new DraftFileCheckResults(null, null, 3, null), null, 0), new DraftFileSaveResults(0, null, null, 7, null), new DraftDBSaveResult(0, new DraftDBSaveException(0, null)), z2, th, str2, i3, version, arrayList, "", awemeDraft.creativeModel.aiLivePhotoModel, "", "", null, null, null, null, null, null, awemeDraft.creativeModel);
        return draftSaveResult;
    }

    /**
     * Reads the _size column of the first row returned for the URI. It returns 0 when the query
     * gives no cursor or no rows.
     */
    public static final long getFileSize(Uri uri) {
        long j = 0;
        try {
            Cursor cursor = ContentQueryHelper.queryContent(CreativeServiceLocator.context.getContentResolver(), uri, null, null, null, null, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO66Ypnakj/vVGLZLtarb1zdkJme8v2+iMw=", null));
            if (cursor == null) {
                return j;
            }
            try {
                int columnIndex = cursor.getColumnIndex("_size");
                if (cursor.moveToFirst()) {
                    j = cursor.getLong(columnIndex);
                }
                cursor.close();
            } catch (Throwable th) {
                ResourceCloser.closeSafely(cursor, th);
                throw th;
            }
            ResourceCloser.closeSafely(cursor, null);
            return j;
        } catch (Exception e) {
            ExceptionReporter.reportException(e);
            CreativeLogger.log("saveDraft -> " + Unit.INSTANCE);
            return j;
        }
    }

    /**
     * Content URIs are sized through getFileSize, existing local files by their length, and
     * anything else counts as 0. Integer division floors the result, so 1536 bytes give 1 and 1023
     * bytes give 0.
     */
    public static final long getFileSizeKb(String str) {
        long j;
        long fileSize;
        if (UriHelper.isContentUri(str)) {
            fileSize = getFileSize(UriProtector.parse(str));
            j = 1024;
        } else if (new LocalFile(str).exists()) {
            fileSize = new LocalFile(str).length();
            j = 1024;
        } else {
            fileSize = 0;
            j = 1024;
        }
        return fileSize / j;
    }

    public static final void reportRestoreResult(DraftRestoreResult draftRestoreResult, String str) {
        // The listener is called only when the account service reports no login; a logged-in user
        // triggers no callbacks.
        if (!CreativeServiceLocator.get().getAccountService().isLogin()) {
            // Calls run in a fixed order: start, result, then restored with the given str.
            CreativeServiceLocator.get().getDraftModule().getEventListener().onRestoreStart(draftRestoreResult);
            CreativeServiceLocator.get().getDraftModule().getEventListener().onRestoreResult(draftRestoreResult);
            CreativeServiceLocator.get().getDraftModule().getEventListener().onRestored(draftRestoreResult, str);
        }
    }

    public static final void reportSaveResult(DraftSaveResult draftSaveResult) {
        // Nothing is reported while a user is logged in.
        if (!CreativeServiceLocator.get().getAccountService().isLogin()) {
            CreativeServiceLocator.get().getDraftModule().getEventListener().onSaveCompleted(draftSaveResult);
            CreativeServiceLocator.get().getDraftModule().getEventListener().onDraftSaved(draftSaveResult);
            // A failed save gets a third callback after the completed and saved ones.
            if (!draftSaveResult.isSuc()) {
                CreativeServiceLocator.get().getDraftModule().getEventListener().onSaveFailed(draftSaveResult);
            }
        }
    }
}
