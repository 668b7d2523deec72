/*
 * Receives the result of a native Pitaya task, turns its tensor outputs into one float array,
 * records outputs in a DataPack, and resumes a suspended coroutine with the result or a failure.
 * onResult takes one of three paths. A non-zero code fails the continuation. Extras with
 * "direct_buffer_tensors" are read from native memory by data type, and the buffers are then
 * released. Otherwise a JSON "outputs" array of numeric text is parsed. Both successful paths then
 * store the whole result and any raw output before resuming. The continuation is resumed at most
 * once per call.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.pitaya.modules.DirectBufferJNI;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PitayaOutputHandler implements ResultCallback60 {

    /**
     * Stores the continuation to resume, the task whose scene and config name appear in messages
     * and keys, and the pack that collects outputs.
     */
    public PitayaOutputHandler(CancellableContinuation2 continuation, ByteNNNativeTask byteNNNativeTask, DataPack dataPack) {
        this.continuation = continuation;
        this.task = byteNNNativeTask;
        this.dataPack = dataPack;
    }

    @Override
    public final void onResult(CloudResult result) {
        // the JSON accessors declare checked exceptions; they are rethrown unchanged
        try {
            if (result != null) {
                DataPack dataPack = this.dataPack;
                CancellableContinuation3<CloudResult> continuation = this.continuation;
                ByteNNNativeTask task = this.task;
                // A non-zero code counts as a task failure. The pack is marked failed and still
                // receives the raw result under "pitaya_output", then the continuation resumes
                // with a PitayaException naming the code and scene. No tensor data is read.
                if (result.code != 0) {
                    PitayaException exception = new PitayaException("pitaya task failed with error Code " + result.code + "  in scene " + task.scene, "runtime");
                    dataPack.markFailed(exception);
                    dataPack.putOutputs(PairMaps.mapOf(new Pair<>("pitaya_output", result)));
                    ResultFailure failure = new ResultFailure(exception);
                    Result2.constructor_impl(failure);
                    continuation.resumeWith(failure);
                    return;
                }
                Map<String, Object> map = result.extras;
                // The direct-buffer path takes precedence, so the "outputs" parsing below is
                // skipped when it runs. The raw output is still looked up afterwards.
                if (map != null && map.containsKey("direct_buffer_tensors")) {
                    Map<String, Object> extras = result.extras;
                    Object data = null;
                    if (extras != null) {
                        data = extras.get("direct_buffer_tensors");
                    }
                    // Only a JSONArray value is handled; any other type leaves no
                    // "float_array_output" in the pack.
                    if (data instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) data;
                        if (jsonArray != null) {
                            ArrayList<DirectBufferTensor> arrayList = new ArrayList<>();
                            int i = 0;
                            int length = jsonArray.length();
                            // Visits indices 0 to length-1 once each. An empty array skips the
                            // loop and ends in an empty float array.
                            if (length > 0) {
                                while (true) {
                                    JSONObject tensorObj = JSONArrayProtectorUtils.getJSONObject(jsonArray, i);
                                    // Each entry becomes a map whose values are read by key below.
                                    LinkedHashMap linkedHashMap = (LinkedHashMap) JsonMapConverter3.toMapRecursive(tensorObj);
                                    long j = 0L;
                                    Object obj6 = linkedHashMap.get("direct_buffer_address");
                                    // The address must already be a Long. Any other type, or the
                                    // value 0, drops the entry, so only tensors with native memory
                                    // are collected.
                                    long longValue2 = obj6 instanceof Long ? (Long) obj6 : 0L;
                                    int noDataType = DirectBufferTensor.NO_DATA_TYPE;
                                    if (longValue2 != 0L) {
                                        Object obj8 = linkedHashMap.get("direct_buffer_name");
                                        String str = obj8 instanceof String ? (String) obj8 : null;
                                        // Size, counts and type are parsed from their string form,
                                        // so numeric and textual JSON values are both read. When
                                        // the parser returns null, the value falls back to 0.
                                        Long parsedLong = NumberParsingJvm.parseLongOrNull(String.valueOf(linkedHashMap.get("direct_buffer_size")));
                                        long size = parsedLong != null ? parsedLong : 0L;
                                        Long parsedLong2 = NumberParsingJvm.parseLongOrNull(String.valueOf(linkedHashMap.get("direct_buffer_element_count")));
                                        if (parsedLong2 != null) {
                                            j = parsedLong2;
                                        }
                                        Long parsedLong3 = NumberParsingJvm.parseLongOrNull(String.valueOf(linkedHashMap.get("direct_buffer_element_size")));
                                        long elemSize = parsedLong3 != null ? parsedLong3.longValue() : 0L;
                                        Integer parsedInt = NumberParsingJvm.parseIntOrNull(String.valueOf(linkedHashMap.get("direct_buffer_data_type")));
                                        int dataType = parsedInt != null ? parsedInt : 0;
                                        Object obj21 = linkedHashMap.get("direct_buffer_dims");
                                        if (!(obj21 instanceof List)) {
                                            obj21 = null;
                                        }
                                        Collection dims = (Collection) obj21;
                                        Collection list2 = dims != null ? dims : EmptyList2.INSTANCE;
                                        // The dims list is passed to ListUtils17.requireNoNulls
                                        // and is not kept in the tensor.
                                        ListUtils17.requireNoNulls(list2);
                                        // Element count is narrowed from long to int for the
                                        // tensor.
                                        arrayList.add(new DirectBufferTensor(dataType, (int) j, longValue2, size));
                                    }
                                    if (i == length - 1) break;
                                    i++;
                                }
                            }
                            Iterable tensors;
                            if (arrayList.isEmpty()) {
                                tensors = EmptyList2.INSTANCE;
                            } else {
                                try {
                                    // Conversion runs inside try, so the finally block frees the
                                    // collected native buffers even if a read throws.
                                    ArrayList<float[]> floatArrays = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
                                    tensors = floatArrays;
                                    for (DirectBufferTensor t : arrayList) {
                                        int dataType = t.dataType;
                                        float[] item;
                                        // 10: int8, 20: float16, 21: float32
                                        if (dataType != 10) {
                                            if (dataType == 20) {
                                                item = t.toFloats();
                                            } else if (dataType == 21) {
                                                long address = t.address;
                                                if (address != 0L) {
                                                    // The array is allocated before the native read, so
                                                    // a missing buffer still contributes elementCount
                                                    // zeros.
                                                    item = new float[t.elementCount];
                                                    ByteBuffer directBuffer = DirectBufferJNI.INSTANCE.nativeGetDirectBuffer(address, (int) t.size);
                                                    if (directBuffer != null) {
                                                        ByteBuffer order = directBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                                        if (order != null) {
                                                            FloatBuffer asFloatBuffer = order.asFloatBuffer();
                                                            if (asFloatBuffer != null) {
                                                                // The bulk get fills item from the little-endian
                                                                // view.
                                                                asFloatBuffer.get(item);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    item = null;
                                                }
                                            } else {
                                                item = null;
                                            }
                                        } else {
                                            // int8 data is copied byte by byte and widened to
                                            // float with its sign kept, so a stored -1 becomes
                                            // -1.0f. A size of 0 or less contributes nothing.
                                            long address = t.address;
                                            if (address != 0L) {
                                                byte[] buffer = new byte[t.elementCount];
                                                long size = t.size;
                                                if (size > 0L) {
                                                    ByteBuffer directBuffer = DirectBufferJNI.INSTANCE.nativeGetDirectBuffer(address, (int) size);
                                                    if (directBuffer != null) {
                                                        ByteBuffer order = directBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                                        if (order != null) {
                                                            order.get(buffer);
                                                        }
                                                    }
                                                    float[] farr = new float[buffer.length];
                                                    for (int k = 0; k < buffer.length; k++) {
                                                        farr[k] = buffer[k];
                                                    }
                                                    item = farr;
                                                } else {
                                                    item = null;
                                                }
                                            } else {
                                                item = null;
                                            }
                                        }
                                        if (item != null) {
                                            floatArrays.add(item);
                                        }
                                    }
                                } finally {
                                    // Every collected entry has a non-zero address, so each native
                                    // buffer is released once, including buffers whose type was
                                    // not converted.
                                    for (DirectBufferTensor t : arrayList) {
                                        if (t.address != 0L) {
                                            DirectBufferJNI.INSTANCE.nativeReleaseDirectBuffer(t.address);
                                        }
                                    }
                                }
                            }
                            // Concatenates the arrays in tensor order. A float16 tensor of 3
                            // values followed by an int8 tensor of 2 gives a 5-element array.
                            List flat = ListUtils17.toList(tensors);
                            ArrayList<Float> combined = new ArrayList<>();
                            for (float[] arr : (List<float[]>) flat) {
                                // Empty arrays become an empty list. Others are wrapped by
                                // ChildViewIterable so their values can be appended to combined.
                                Iterable source = arr.length == 0 ? EmptyList2.INSTANCE : new ChildViewIterable(arr, 26);
                                ListUtils14.addAll(source, combined);
                            }
                            float[] finalArray = ListUtils17.toFloatArray(combined);
                            // The flat array is written into the result's JSON data under
                            // "direct_buffer_data" and into the pack as "float_array_output".
                            result.getJsonData().put("direct_buffer_data", finalArray);
                            dataPack.putOutputs(PairMaps.mapOf(new Pair<>("float_array_output", finalArray)));
                        }
                    }
                } else {
                    Map<String, Object> extras = result.extras;
                    // Used when no direct buffers are listed: reads outputs[0].raw as a JSON array
                    // of values.
                    if (extras != null && extras.containsKey("outputs")) {
                        Map<String, Object> outputsExtras = result.extras;
                        Object value = outputsExtras != null ? outputsExtras.get("outputs") : null;
                        if (value instanceof JSONArray) {
                            JSONArray array = (JSONArray) value;
                            if (array != null) {
                                // JSONArray.get throws JSONException on an empty array, and that
                                // exception leaves onResult through the catch below.
                                value = array.get(0);
                                if (value instanceof JSONObject) {
                                    JSONObject jsetObject = (JSONObject) value;
                                    if (jsetObject != null) {
                                        value = jsetObject.get("raw");
                                        if (value instanceof JSONArray) {
                                            JSONArray jsonArray3 = (JSONArray) value;
                                            if (jsonArray3 != null) {
                                                int length = jsonArray3.length();
                                                float[] farr = new float[length];
                                                for (int i = 0; i < length; i++) {
                                                    // Each entry is read as text, and entries
                                                    // FloatParser cannot parse become 0.0f, so ["1.5",
                                                    // "x"] gives [1.5, 0.0].
                                                    String item = jsonArray3.optString(i);
                                                    float f;
                                                    Float f2;
                                                    if (item != null && (f2 = FloatParser.parseFloatOrNull(item)) != null) {
                                                        f = f2.floatValue();
                                                    } else {
                                                        f = 0.0f;
                                                    }
                                                    farr[i] = f;
                                                }
                                                dataPack.putOutputs(PairMaps.mapOf(new Pair<>("float_array_output", farr)));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on both successful paths. The full result is stored under
                // "pitaya_output" even when no float array was produced.
                dataPack.putOutputs(PairMaps.mapOf(new Pair<>("pitaya_output", result)));
                Map<String, Object> extras2 = result.extras;
                Object value = extras2 != null ? extras2.get("outputs") : null;
                Object first = null;
                // outputs is read again regardless of the branch above, so the raw output is saved
                // whenever it exists.
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    if (array != null) {
                        first = array.get(0);
                    }
                }
                if (first instanceof JSONObject) {
                    Object rawOutput = ((JSONObject) first).get("raw");
                    if (rawOutput != null) {
                        // The input key is the config's task name followed by "raw_output", so
                        // task "seg" gives "segraw_output".
                        String key = task.config.getTask() + "raw_output";
                        dataPack.putInputs(PairMaps.mapOf(new Pair<>(key, rawOutput)));
                    }
                }

                Result2.constructor_impl(result);
                // Resumes with the result itself as the success value.
                continuation.resumeWith(result);
                return;
            }
            // A null result resumes with a PitayaException and touches neither the pack nor the
            // task.
            CancellableContinuation3<CloudResult> continuation2 = this.continuation;
            PitayaException exception2 = new PitayaException("get null smartOutputData", "runtime");
            ResultFailure failure2 = new ResultFailure(exception2);
            Result2.constructor_impl(failure2);
            continuation2.resumeWith(failure2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Resumed at most once per onResult call.
     */
    public final CancellableContinuation3<CloudResult> continuation;

    /**
     * Collects outputs, inputs and the failure state for the task.
     */
    public final DataPack dataPack;

    /**
     * Supplies the scene for error text and the config task name for the raw-output key.
     */
    public final ByteNNNativeTask task;


}
