/*
 * Serializable holder of an aid, author uid and cid with chainable setters. setAuthorUid returns
 * the generic self type T, while setAid and setCid return the base type.
 */
package app.ui;

import java.io.Serializable;

@SuppressWarnings("unchecked")
public class CommentIdentity<T extends CommentIdentity> implements Serializable {
    public static final long serialVersionUID = 9148864135191458444L;

    public String aid;
    public String authorUid;
    public String cid;

    public String getAid() { return this.aid; }
    public String getAuthorUid() { return this.authorUid; }
    public String getCid() { return this.cid; }

    public CommentIdentity(String aid) {
        this.aid = aid;
    }

    public CommentIdentity setAid(String aid) {
        this.aid = aid;
        return this;
    }

    /**
     * The unchecked cast lets a subclass keep chaining its own setters after this call, which
     * holds only when T matches the runtime class.
     */
    public T setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
        return (T) this;
    }

    public CommentIdentity setCid(String cid) {
        this.cid = cid;
        return this;
    }
}
