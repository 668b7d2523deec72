/*
 * Fixed-size pool slots: one buffer and one in-use flag per slot, guarded by a shared lock object.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class BufferPool2 {
   public final int capacity;
   public boolean released;
   public final Object lock = new Object();
   public ByteBuffer[] buffers;
   public boolean[] inUse;

   public BufferPool2(int capacity) {
      super();
      this.capacity = capacity;
      // A capacity of zero or less leaves both arrays null, so callers must check them before
      // indexing.
      if (this.capacity > 0) {
         this.buffers = new ByteBuffer[this.capacity];
         this.inUse = new boolean[this.capacity];
      }

   }
}
