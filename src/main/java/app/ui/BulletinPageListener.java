/*
 * Reacts to page changes of a BulletinView: a positive index shows the next bulletin, while zero
 * or below may launch the marquee-end coroutine.
 */
package app.ui;

import lambdas.BulletinShowRunnable;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class BulletinPageListener implements BulletinIndexCallback {

    public final CoroutineContextHolder coroutineScope;
    public final BulletinView owner;

    public BulletinPageListener(BulletinView owner, CoroutineContextHolder coroutineScope) {
        this.owner = owner;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final void onPageChanged(int index) {
        // Positive index: with several bulletins a show runnable is posted, with exactly one it is
        // displayed directly, and with none nothing happens.
        if (index > 0) {
            if (owner.bulletins.size() > 1) {
                owner.postRunnable(new BulletinShowRunnable(owner, 95));
            } else if (!owner.bulletins.isEmpty()) {
                owner.displayBulletin(ListProtector.get(owner.bulletins, 0));
            }
        } else {
            if (owner.bulletins.size() > 1) {
                CoroutineLauncher6.launch(coroutineScope, null, null, new BulletinMarqueeEndCoroutine(owner, null), 3);
            }
        }
    }
}
