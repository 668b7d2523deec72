/*
 * Fixed-size ring of preallocated direct byte buffers passed between an audio producer and a
 * consumer thread. Callers hold lock while reading or changing the filled flags and the two
 * indexes, and the consumer waits on notEmpty until the slot at readIndex is filled.
 */
package app.ui;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class AudioRingBuffer {
    public final int bufferBytes;
    public final int capacity;

    /**
     * filled[i] true means slot i holds data for the consumer; every slot starts false, so all are
     * free for the producer at first.
     */
    public final boolean[] filled;
    public final ReentrantLock lock;
    public final Condition notEmpty;

    public final AudioItem[] items;

    public int readIndex;

    public int writeIndex;

    public AudioRingBuffer(int capacity, int bufferBytes) {
        this.capacity = capacity;
        this.bufferBytes = bufferBytes;
        AudioItem[] audioItemArr = new AudioItem[capacity];
        for (int i = 0; i < capacity; i++) {
            audioItemArr[i] = new AudioItem(ByteBuffer.allocateDirect(this.bufferBytes), 0.0, 0L);
        }
        this.items = audioItemArr;
        int count = this.capacity;
        boolean[] zArr = new boolean[count];
        for (int i = 0; i < count; i++) {
            zArr[i] = false;
        }
        this.filled = zArr;
        this.lock = new ReentrantLock();
        this.notEmpty = this.lock.newCondition();
    }
}
