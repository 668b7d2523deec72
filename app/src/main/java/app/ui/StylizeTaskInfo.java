/*
 * Immutable record of four strings; ClipDownloadSuccessHandler reads its title (replaced by a
 * fallback name when empty), author, id and description when opening the video editor.
 */
package app.ui;

/**
 * 任务的标题、作者、ID 与描述。
 */
public final class StylizeTaskInfo {
    
    public final String title;    // 任务标题/名称
    public final String author;   // 作者
    public final String id;       // 任务ID
    public final String description; // 任务描述
    
    public StylizeTaskInfo(String title, String author, String id, String description) {
        this.title = title;
        this.author = author;
        this.id = id;
        this.description = description;
    }
}
