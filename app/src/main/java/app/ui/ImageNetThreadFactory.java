/*
 * Produces threads named "image-net-requests-monitor" for any ThreadFactory user. Construction
 * fixes a kind code, and newThread calls the static helper for that code. Kinds 0 and 1 each wrap
 * the Runnable in an identical BPEAThread.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;

public class ImageNetThreadFactory implements ThreadFactory {
	public ImageNetThreadFactory(int kind)  {
		this.kind = kind;
	}
	public final int kind; 
        public static final Thread newThread0(ImageNetThreadFactory  factory, Runnable r) {
			  return new BPEAThread(r, "image-net-requests-monitor");
	    }
		
        public static final Thread newThread1(ImageNetThreadFactory  factory, Runnable r) {
			  return new BPEAThread(r, "image-net-requests-monitor");
		}		

	@Override
	public final Thread newThread(Runnable r)  {
        switch (this.kind) {
			case 0:
				 return ImageNetThreadFactory.newThread0(this, r);
			case 1:
				 return ImageNetThreadFactory.newThread1(this, r);
		}
		// Any kind other than 0 or 1 reaches this line, so newThread returns null instead of a
		// thread.
		return null;
    }
}
