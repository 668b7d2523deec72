/*
 * Forwards a sticker sheet's dismissal for an IMGiphyInfo item to
 * StickerSheetHelper.handleDismiss. It passes the dialog's current sheet state first, then every
 * captured field in declaration order. Unlike the aimoji listener, it adds no fixed tag string and
 * no follow-up action, so all of its effect comes from that one call.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiphyDismissListener implements DialogInterface.OnDismissListener {
    public final String stickerId;
    public final String parentId;
    public final String sourceId;
    public final String enterFrom;
    public final Map<String, String> extraParams;
    public final Function0<Unit> onAction;
    public final IMGiphyInfo giphyInfo;
    public final View view;
    public final Function0<Unit> onClose;
    public final String extraId;

    /**
     * Arguments map to fields in order: s to stickerId, s1 to parentId, s2 to sourceId, s3 to
     * enterFrom, and s4 to extraId. None of them is checked for null here.
     */
    public GiphyDismissListener(String s, String s1, String s2, String s3, Map<String, String> map, Function0<Unit> onAction, IMGiphyInfo giphyInfo, View view, Function0<Unit> onClose, String s4) {
        this.stickerId = s;
        this.parentId = s1;
        this.sourceId = s2;
        this.enterFrom = s3;
        this.extraParams = map;
        this.onAction = onAction;
        this.giphyInfo = giphyInfo;
        this.view = view;
        this.onClose = onClose;
        this.extraId = s4;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        StickerSheetHelper helper = StickerSheetHelper.INSTANCE;
        String pageId = TuxSheet._pnsPageId;
        // The state is read once and passed on as the first argument; the captured fields follow
        // unchanged.
        SheetState8 sheetState = SheetHelper.getDismissCallback(di);
        String localStickerId = stickerId;
        String localParentId = parentId;
        String localSourceId = sourceId;
        String localEnterFrom = enterFrom;
        Map<String, String> localExtraParams = extraParams;
        Function0<Unit> localOnAction = onAction;
        IMGiphyInfo localGiphyInfo = giphyInfo;
        View localView = view;
        Function0<Unit> localOnClose = onClose;
        String localExtraId = extraId;
        helper.getClass();
        StickerSheetHelper.handleDismiss(sheetState, localStickerId, localParentId, localSourceId, localEnterFrom, localExtraParams, localOnAction, localGiphyInfo, localView, localOnClose, localExtraId);
    }
}
