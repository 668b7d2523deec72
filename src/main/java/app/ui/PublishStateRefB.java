/*
 * Kotlin property reference held as a singleton, whose get reads publishState from a
 * CommentPublishState2. The argument is cast, so any other type throws.
 */
package app.ui;

public final class PublishStateRefB extends PropertyReference {
    public static final PublishStateRefB INSTANCE = new PublishStateRefB();
    public PublishStateRefB() { super(CommentPublishState2.class, "publishState", "getPublishState()Lcom/ss/android/ugc/aweme/commentv2/commentlist/viewmodel/PublishState;", 0); }
    @Override public Object get(Object o) { return ((CommentPublishState2) o).publishState; }
}
