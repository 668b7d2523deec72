/*
 * Declares suspend-style storage for FaceFusionGanData, where each call takes a
 * SuspendContinuation that receives the result. It also has a plain isEmpty query, and records can
 * be deleted by name or by numeric id.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.facefusion.FaceFusionGanData;

import java.util.List;

import kotlin.Unit;

public interface FaceFusionGanRepository {
    Object getAll(SuspendContinuation<? super List<FaceFusionGanData>> arg1);

    Object deleteByName(String arg1, SuspendContinuation<? super Unit> arg2);

    Object insert(FaceFusionGanData arg1, SuspendContinuation<? super Unit> arg2);

    boolean isEmpty();

    Object deleteById(long arg1, SuspendContinuation<? super Unit> arg2);
}
