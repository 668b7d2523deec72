/*
 * Declares Kotlin suspend storage operations for face stretch data: delete by a string, load all
 * or one entry, save a list with two strings, and update with a list of doubles.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.facestretch.FaceStretchData;

import java.util.List;

import kotlin.Unit;

public interface FaceStretchRepository {
    Object delete(String str, CoroutineContinuation<? super Unit> continuation);

    Object getAllStretchData(CoroutineContinuation<? super List<FaceStretchData>> continuation);

    Object getStretchData(String str, CoroutineContinuation<? super FaceStretchData> continuation);

    Object saveAll(List list, String str, String str2, CoroutineContinuation continuation);

    Object update(String str, String str2, List<Double> list, String str3, CoroutineContinuation<? super Unit> continuation);
}
