package app.ui;

import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo;

/**
 * Progress and result callbacks for noticeboard material, keyed by id. Note that onProgress takes
 * progress before id.
 */
public interface MultiGuestPlayListener {
    void onCancelled(long id);

    void onDownloadComplete(long id, String path, String extra, ConvertNoticeboardMaterialInfo materialInfo);

    void onFinish(long id);

    void onMaterialUpdated(long id, String path, ConvertNoticeboardMaterialInfo materialInfo);

    void onProgress(int progress, long id, String path);

    void onStart(long id);

    void onStatusChanged(int status, String message);
}
