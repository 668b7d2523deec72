/*
 * Function reference that lets BulletinListViewModel's save check be passed as a one-argument
 * function over bulletin items, returning its boolean boxed as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BulletinItemSaveFilter extends FunctionReferenceImpl implements Function1 {
    public BulletinItemSaveFilter(BulletinListViewModel receiver) {
        super(1, receiver, BulletinListViewModel.class, "needSaveBulletinBaseItem", "needSaveBulletinBaseItem(Lcom/ss/android/ugc/aweme/inbox/bulletin/data/item/BulletinBaseItem;)Z", 0);
    }

    @Override
    public final Object invoke(Object arg) {
        // An argument that is not a BulletinBaseItem throws ClassCastException, and a null
        // receiver throws NullPointerException at getClass.
        BulletinBaseItem item = (BulletinBaseItem) arg;
        this.receiver.getClass();
        return BulletinListViewModel.needSaveItem(item);
    }
}
