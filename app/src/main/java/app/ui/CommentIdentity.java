package app.ui;

import java.io.Serializable;

/**
 * Comment identifiers with fluent setters. Only setAuthorUid returns T, so only it keeps the
 * subclass type in a chain.
 */
@SuppressWarnings("unchecked")
public class CommentIdentity<T extends CommentIdentity> implements Serializable {
    /**
     * Fixed so serialized instances still load after unrelated class changes.
     */
    public static final long serialVersionUID = 9148864135191458444L;

    public String aid;
    public String authorUid;
    public String cid;

    public String getAid() { return this.aid; }
    public String getAuthorUid() { return this.authorUid; }
    public String getCid() { return this.cid; }

    public CommentIdentity(String str) {
        this.aid = str;
    }

    public CommentIdentity setAid(String str) {
        this.aid = str;
        return this;
    }

    public T setAuthorUid(String str) {
        this.authorUid = str;
        return (T) this;
    }

    public CommentIdentity setCid(String str) {
        this.cid = str;
        return this;
    }
}
