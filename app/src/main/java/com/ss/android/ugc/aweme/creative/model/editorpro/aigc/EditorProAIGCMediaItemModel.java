package com.ss.android.ugc.aweme.creative.model.editorpro.aigc;

import java.io.Serializable;

/**
 * One picture or video that the editor's AI generation made or is making: its kind, its state, the
 * generation task on the server, and where its file lies once it is done.
 */
public class EditorProAIGCMediaItemModel implements Serializable {
    public String itemID;
    public int type;
    public int status;
    public int previousStatus;
    public long creationTime;
    public String epAIGCId;
    public String epAIGCAsyncTaskId;
    public String serverTaskId;
    public String serverDownloadUrl;
    public String mediaFilePath;
    public String holderPicturePath;
    public boolean isSelected;
    public int progress;
}
