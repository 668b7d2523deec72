/*
 * Storage of persisted objects: a direct lookup by reference, plus suspending batch fetch by
 * references and batch save of elements.
 */
package app.ui;

import com.ss.android.ugc.aweme.dc.core.PORef;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PoStoreOps<PO> {
    Object getPo(PORef ref);
    Object fetchPos(List<PORef> refs, Continuation<? super List<POElement<PO>>> continuation);
    Object savePos(List<POElement<PO>> elements, Continuation<? super Unit> continuation);
}
