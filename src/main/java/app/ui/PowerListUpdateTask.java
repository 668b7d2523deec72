/*
 * Scans the stored items when run executes and passes one selected item, possibly null, to the
 * callback. The work is traced by TraceLogger, and ExceptionFilter decides whether a throwable is
 * rethrown.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PowerListUpdateTask implements Runnable
{

	public final List<BaseDiffItem6> items;

	public final Function1<BaseDiffItem6, Unit> callback;

	/**
	 * The list is kept by reference, so changes made to it before run executes are seen by the
	 * scan.
	 */
	public PowerListUpdateTask(List items, ContentStateUpdater callback) {
		this.items = items;
		this.callback = callback;

	}

    @Override
    public final void run() {
    	TraceLogger.begin("PowerListComposer@702f.updatePowerList$1$1");
			try {
				// Passes the first BioItem of the list, or null when there is none.
				Object obj = null;
                Iterator iterator = this.items.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    // Every element before the first BioItem must be a BaseDiffItem6, or the cast
                    // throws ClassCastException; null elements pass the cast and are skipped.
                    if ((BaseDiffItem6) next instanceof BioItem) {
                        obj = next;
                        break;
                    }
                }
                // An empty list, or one without a BioItem, still invokes the callback, with null;
                // for example, items [] gives invoke(null).
                callback.invoke((BaseDiffItem6) obj);
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("PowerListComposer@702f.updatePowerList$1$1");
    }

}
