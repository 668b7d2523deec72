/*
 * A property reference to BulletinEmojiSelectViewModel's listLoadState, whose type is the
 * BulletinEmojiSelectDataLoadStatus enum that BulletinStatusSwitchMap maps to switch cases.
 */
package app.ui;

public final class ListLoadStateProperty2 extends PropertyReference1Impl {
    public static final ListLoadStateProperty2 INSTANCE = new ListLoadStateProperty2();

    public ListLoadStateProperty2() {
        super(BulletinEmojiSelectViewModel.class, "listLoadState", "getListLoadState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinEmojiSelectDataLoadStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the stored enum value without computing anything.
        return ((BulletinEmojiSelectViewModel) obj).listLoadState;
    }
}
