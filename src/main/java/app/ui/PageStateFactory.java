/*
 * Builds a ChatListUpdaterConfig from the owner's current archiveEnabled, with null for both set
 * arguments. Each invoke makes a new config that reflects the flag at call time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class PageStateFactory extends _0mlQ implements Function0 {
    public final ArchiveListState $owner;

    @Override
    public final Object invoke() {
        return new ChatListUpdaterConfig(this.$owner.archiveEnabled, false, false, false, false, true, false, null, null, 478);
    }

    public PageStateFactory(ArchiveListState $receiver) {
        super(0);
        this.$owner = $receiver;
    }
}
