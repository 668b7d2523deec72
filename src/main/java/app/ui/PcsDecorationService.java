/*
 * Audience decoration service that names the widget and assem classes used for boards and keeps
 * one MutableLiveData per board key. Keys combine board type and scene name. getBoardData and
 * postBoardMessage create the LiveData on first use through putIfAbsent, so concurrent callers end
 * up with the same instance; clearBoard removes it and pushes null to its observers. resetData
 * only posts a false ValueEvent on the app event hub.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.LiveBoardsBroadcastWidget;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.PcsAudienceDecorationAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.PcsAudienceDecorationWidget;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.widget.LiveBoardsDisplayViewWidget;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.widget.LivePreviewBoardTipsViewWidget;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import java.util.concurrent.ConcurrentHashMap;

public final class PcsDecorationService implements AudienceDecorationService {
    /**
     * Keyed by buildKey; one instance is shared by every caller asking for the same board type and
     * scene.
     */
    public final ConcurrentHashMap<String, MutableLiveData<AudienceDecorationWrapper>> boardLiveData = new ConcurrentHashMap<>();

    /**
     * Only AUDIENCE and PREVIEW_CARD get their own key, e.g. AUDIENCE with id "42" gives
     * "AUDIENCE_42". A null or any other type maps to "DEFAULT", so all of those share one
     * LiveData whatever the id.
     */
    public static String buildKey(BoardType boardType, String boardId) {
        if (boardType != null) {
            switch (boardType) {
                case AUDIENCE:
                case PREVIEW_CARD:
                    return StringBuilderUtils.build(StringBuilderUtils.obtain().append(boardType.name()).append('_').append(boardId));
                default:
                    break;
            }
        }
        return "DEFAULT";
    }

    @Override
    public final Class<? extends LiveRecyclableWidget> getAudienceWidgetClass() {
        return PcsAudienceDecorationWidget.class;
    }

    @Override
    public final ClassReference getDisplayWidgetClass() {
        return ClassReferences.create(LiveBoardsDisplayViewWidget.class);
    }

    @Override
    public final ClassReference getTipsWidgetClass() {
        return ClassReferences.create(LivePreviewBoardTipsViewWidget.class);
    }

    @Override
    public final ClassReference getEditWidgetClass() {
        return ClassReferences.create(PreviewBulletinEditWidget.class);
    }

    @Override
    public final void resetData() {
        // Broadcasts false on the app event hub; no board LiveData is changed here.
        AppEventHub.post(new ValueEvent<>(false));
    }

    @Override
    public final ClassReference getAudienceAssemClass() {
        return ClassReferences.create(PcsAudienceDecorationAssem.class);
    }

    @Override
    public final LiveBoardsBroadcastWidget getBroadcastWidget() {
        // Creates a new widget on every call rather than reusing one.
        return new LiveBoardsBroadcastWidget();
    }

    @Override
    public final MutableLiveData getBoardData(BoardType boardType, String sceneName) {
        String key = PcsDecorationService.buildKey(boardType, sceneName);
        MutableLiveData<AudienceDecorationWrapper> mutableLiveData = this.boardLiveData.get(key);
        if (mutableLiveData == null) {
            MutableLiveData<AudienceDecorationWrapper> liveData = new MutableLiveData<>();
            // If another thread stored a LiveData for this key first, putIfAbsent returns that one
            // and the new instance is dropped.
            MutableLiveData<AudienceDecorationWrapper> mutableLiveData2 = this.boardLiveData.putIfAbsent(key, liveData);
            mutableLiveData = mutableLiveData2 != null ? mutableLiveData2 : liveData;
        }
        return mutableLiveData;
    }

    @Override
    public final void postBoardMessage(AudienceDecorationWrapper decorationWrapper, BoardType boardType, String sceneName) {
        String key = PcsDecorationService.buildKey(boardType, sceneName);
        MutableLiveData<AudienceDecorationWrapper> liveData = this.boardLiveData.get(key);
        if (liveData == null) {
            MutableLiveData<AudienceDecorationWrapper> mutableLiveData = new MutableLiveData<>();
            MutableLiveData<AudienceDecorationWrapper> mutableLiveData2 = this.boardLiveData.putIfAbsent(key, mutableLiveData);
            liveData = mutableLiveData2 != null ? mutableLiveData2 : mutableLiveData;
        }
        // LiveData.setValue must run on the main thread; observers receive the wrapper before the
        // log line is built.
        liveData.setValue(decorationWrapper);
        StringBuilder message = new StringBuilder("LiveSdkPcsDecorationService setPcsAudienceBoardData key=").append(key).append(" action=").append(decorationWrapper.action).append(" boardId=");
        Board board = decorationWrapper.board;
        message.append(board != null ? Long.valueOf(board.id) : null).append(", liveData=");
        // Looks the key up again for the log and recreates the entry if clearBoard removed it in
        // the meantime, so the logged hash is that of the instance now stored.
        MutableLiveData<AudienceDecorationWrapper> currentLiveData = this.boardLiveData.get(key);
        if (currentLiveData == null) {
            MutableLiveData<AudienceDecorationWrapper> createdLiveData = new MutableLiveData<>();
            MutableLiveData<AudienceDecorationWrapper> existingLiveData = this.boardLiveData.putIfAbsent(key, createdLiveData);
            currentLiveData = existingLiveData != null ? existingLiveData : createdLiveData;
        }
        LiveLogger.info("pcs_audience_decoration", message.append(currentLiveData.hashCode()).toString());
    }

    @Override
    public final void clearBoard(BoardType boardType, String sceneName) {
        // Removal comes first, so a later getBoardData builds a fresh LiveData while observers of
        // the old one receive null.
        MutableLiveData<AudienceDecorationWrapper> liveData = this.boardLiveData.remove(PcsDecorationService.buildKey(boardType, sceneName));
        if (liveData != null) {
            liveData.setValue(null);
        }
    }
}
