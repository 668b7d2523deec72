/*
 * Picks a thread at a random index below the list size through ListProtector.get. The cast
 * requires the passed list to be an ArrayList.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class RandomThreadPicker implements ThreadPicker {

    @Override
    public Thread pickThread(List<? extends Thread> threads) {
        return ListProtector.get(threads, RandomSource.Default.nextInt(((ArrayList) threads).size()));
    }
}
