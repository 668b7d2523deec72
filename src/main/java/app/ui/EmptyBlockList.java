/*
 * Block list that keeps nothing: block and resetBlockList discard their input, and each read
 * returns _12Vk.of().
 */
package app.ui;

import java.util.List;

import X._12Vk;

public final class EmptyBlockList implements BlockListStore {

    @Override
    public final void block(String blocked) {
    }

    @Override
    public final void resetBlockList(List<String> row) {
    }

    @Override
    public final _12Vk<String> getCurrentBlockIds() {
        return _12Vk.of();
    }
}
