package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * The advanced editor's loader as the editor's panels reach it (through the DI container): the
 * edit model that it loaded, and how long a load may take before it gives up.
 */
public interface EditorProLoaderApi {
    VideoPublishEditModel getEditModel();

    void setLoadTimeout(long timeoutMs);
}
