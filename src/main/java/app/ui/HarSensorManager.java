/*
 * Collects raw accelerometer, gyroscope and linear acceleration samples as a SensorEventListener,
 * keeping each axis in its own list. Each full window of 100 samples per sensor becomes a
 * 900-value inference input. init looks up the three sensors and records an error code, unInit
 * releases them and empties the buffers, and unregisterSensors detaches the listener. Every
 * accepted event appends to its sensor's buffers and calls buildPredictInputData. That method
 * returns until all nine lists hold 100 samples, then packs the input, clears the buffers, can
 * compute an accelerometer summary, and passes the work to the service through predictListener.
 */
package app.ui;

import Y.ARunnableS63S0300000_23;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据搜集 获取加速计、陀螺仪、线性加速度的传感器原始数据，每种攒够 100 组后切分成一次推理输入
 */
public final class HarSensorManager implements SensorEventListener {

    /**
     * Set by the first init call that has a non-null context, even when sensors are missing;
     * onSensorChanged drops events until it is true.
     */
    public boolean hasInit = false;
    /**
     * unregisterSensors detaches the listener only when this is true, and clears it afterwards.
     */
    public boolean hasRegistered = false;

    public Context context;

    public SensorManager sensorManager;
    public Sensor linearAccelSensor;
    public Sensor gyroscopeSensor;
    public Sensor accelerometerSensor;

    /**
     * When true, the next full window is the last one: buildPredictInputData clears this and sets
     * onceTrackDone, and onSensorChanged then drops every event until setOnlyTrackOnce is called
     * again.
     */
    public boolean onlyTrackOnce = false;
    public boolean onceTrackDone = false;
    public int spareCode;
    public int lastRegisterErrCode = -999;

    /**
     * Must be true, together with hasInit, for onSensorChanged to buffer anything.
     */
    public boolean trackingEnabled;
    /**
     * Turns on the accelerometer mean and variance summary in buildPredictInputData.
     */
    public boolean useScreenStatus = false;

    /**
     * 加速度计三轴均值 (0-2) 和方差 (3-5)
     */
    public float[] sensorValueArray = null;

    /**
     * -999 means init has not run or unInit has reset it. 0 means all three sensors were found,
     * and -1, -2 or -3 name the first missing one (accelerometer, gyroscope, linear acceleration).
     */
    public int lastInitErrCode = -999;

    /**
     * One buffer per axis of each sensor. The three lists of one sensor are always appended
     * together, so they keep equal lengths, and onSensorChanged caps each sensor at 300 entries.
     */
    public final List<Float> accelXValues = new ArrayList<>(150);
    public final List<Float> accelYValues = new ArrayList<>(150);
    public final List<Float> accelZValues = new ArrayList<>(150);
    public final List<Float> gyroXValues = new ArrayList<>(150);
    public final List<Float> gyroYValues = new ArrayList<>(150);
    public final List<Float> gyroZValues = new ArrayList<>(150);
    public final List<Float> linearXValues = new ArrayList<>(150);
    public final List<Float> linearYValues = new ArrayList<>(150);
    public final List<Float> linearZValues = new ArrayList<>(150);

    /**
     * 三种传感器数据都攒够 100 组后拼成推理输入，交给预测服务
     */
    public final void buildPredictInputData() {
        final List<Float> accelXValues = this.accelXValues;
        final List<Float> accelYValues = this.accelYValues;
        final List<Float> accelZValues = this.accelZValues;
        final List<Float> gyroXValues = this.gyroXValues;
        final List<Float> gyroYValues = this.gyroYValues;
        final List<Float> gyroZValues = this.gyroZValues;
        final List<Float> linearXValues = this.linearXValues;
        final List<Float> linearYValues = this.linearYValues;
        final List<Float> linearZValues = this.linearZValues;
        // 每种数据都攒够 100 组才处理
        if (accelXValues.size() < 100
                || accelYValues.size() < 100 || accelZValues.size() < 100
                || gyroXValues.size() < 100 || gyroYValues.size() < 100
                || gyroZValues.size() < 100 || linearXValues.size() < 100
                || linearYValues.size() < 100 || linearZValues.size() < 100) {
            return;
        }
        // Sizes are kept only for the log line. They can be above 100, because one sensor can run
        // ahead while the others catch up.
        int aSize = accelXValues.size();
        int gSize = gyroXValues.size();
        int lSize = linearXValues.size();

        long start = HARConfig.enabled ? System.currentTimeMillis() : 0;

        // 每组 9 个值：加速度计、线性加速度、陀螺仪各三轴
        float[] inputs = new float[100 * 9];

        // Running sums of the raw accelerometer axes, kept only when useScreenStatus is set, to
        // get the mean.
        float beforeNonLinearAccelX = 0, beforeNonLinearAccelY = 0, beforeNonLinearAccelZ = 0;
        int i = 0;
        // Only indices 0 to 99 of each buffer are packed, and sample i fills inputs[9*i] to
        // inputs[9*i+8]. For example, sample 2's accelerometer X lands at 18 and its gyroscope Z
        // at 26.
        do {
            // 加速度计 三轴
            final float accelX = ListProtector.get(accelXValues, i).floatValue();
            final float accelY = ListProtector.get(accelYValues, i).floatValue();
            final float accelZ = ListProtector.get(accelZValues, i).floatValue();
            inputs[9 * i] = accelX;
            inputs[9 * i + 1] = accelY;
            inputs[9 * i + 2] = accelZ;
            if (useScreenStatus) {
                beforeNonLinearAccelX += accelX;
                beforeNonLinearAccelY += accelY;
                beforeNonLinearAccelZ += accelZ;
            }
            // 线性加速度 三轴
            inputs[9 * i + +3] = ListProtector.get(linearXValues, i).floatValue();
            inputs[9 * i + 4] = ListProtector.get(linearYValues, i).floatValue();
            inputs[9 * i + 5] = ListProtector.get(linearZValues, i).floatValue();
            // 陀螺仪 三轴
            inputs[9 * i + 6] = ListProtector.get(gyroXValues, i).floatValue();
            inputs[9 * i + 7] = ListProtector.get(gyroYValues, i).floatValue();
            inputs[9 * i + 8] = ListProtector.get(gyroZValues, i).floatValue();

            i++;
        } while (i < 100);

        // 清空
        accelXValues.clear();
        accelYValues.clear();
        accelZValues.clear();

        linearXValues.clear();
        linearYValues.clear();
        linearZValues.clear();

        gyroXValues.clear();
        gyroYValues.clear();
        gyroZValues.clear();

        if (useScreenStatus) {
            // A new array is made per window, so the array handed to the work task is not written
            // by later windows.
            sensorValueArray = new float[6];
            long start2 = System.currentTimeMillis();
            // 加速度计三轴均值
            sensorValueArray[0] = beforeNonLinearAccelX / 100;
            sensorValueArray[1] = beforeNonLinearAccelY / 100;
            sensorValueArray[2] = beforeNonLinearAccelZ / 100;
            // Population variance: the squared deviations of the 100 packed accelerometer values
            // from the mean, divided by 100. Each double term is narrowed back to float by the
            // compound assignment.
            float beforHorizontalVariance = 0, beforVerticalVariance = 0, beforDepthVariance = 0;
            int i2 = 0;
            do {
                beforHorizontalVariance +=
                        Math.pow((inputs[9 * i2] - sensorValueArray[0]), 2);
                beforVerticalVariance +=
                        Math.pow((inputs[9 * i2 + 1] - sensorValueArray[1]), 2);
                beforDepthVariance +=
                        Math.pow((inputs[9 * i2 + 2] - sensorValueArray[2]), 2);

                i2++;
            } while (i2 < 100);
            // 加速度计方差
            sensorValueArray[3] = beforHorizontalVariance / 100;
            sensorValueArray[4] = beforVerticalVariance / 100;
            sensorValueArray[5] = beforDepthVariance / 100;

            if (HARConfig.enabled) {
                long end = System.currentTimeMillis();
                long cost2 = end - start2;
                StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                        .append("HarSensorManager.buildSensorValueArray:")
                        .append(Arrays.toString(sensorValueArray)).append(" cost:").append(cost2));
            }
        }
        if (HARConfig.enabled) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                    .append("HarSensorManager.buildPredictInputData cost: ").append(cost)
                    .append(" aSize:").append(aSize).append(" gSize:").append(gSize)
                    .append(" lSize:").append(lSize).append(" inputs.size:")
                    .append(inputs.length));
        }

        // Without a listener the window is still used up and thrown away.
        final HarServiceHolder predictListener = this.predictListener;

        if (predictListener != null) {
            // Holds this window's summary when useScreenStatus is on. Otherwise it holds whatever
            // the field last held, which is null until a summary has been computed.
            final float[] sensorMeanValue = sensorValueArray;
            if (HARConfig.enabled) {
                PredictEngine engine = predictListener.service.engine;
                boolean engineReady = engine != null && engine.isReady();
                StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                        .append("HARService.onOnePredictSensorDataReady inputs.size:")
                        .append(inputs.length)
                        .append(" isEngineReady:").append(engineReady));
            }
            // The engine must exist and be ready. If not, the window is reported as failure -2
            // with no sensor summary, and the inputs are dropped.
            PredictEngine engine = predictListener.service.engine;
            if (engine != null && engine.isReady()) {
                Handler workHandler = predictListener.service.workHandler;
                if (workHandler != null) {
                    // Pending work on the handler is cleared before posting, so only the newest
                    // window waits; a slow engine skips windows instead of queuing them.
                    workHandler.removeCallbacksAndMessages(null);
                    // 一次传了100组
                    ViewUtils2.postToHandler(predictListener.service.workHandler, new ARunnableS63S0300000_23(sensorMeanValue, predictListener, inputs, 8));
                    HARService service = predictListener.service;
                    // Reached only when a window was actually posted to the work handler.
                    if (service.started) {
                        service.startPredicting();
                    }
                }
            } else {
                predictListener.service.notifyPredictResult(-2, false, null);
                predictListener.service.notifySensorResultIfValid(null, false);
            }
        }
        // 仅采集一次时 标记已采集完成
        if (onlyTrackOnce) {
            onlyTrackOnce = false;
            onceTrackDone = true;
        }
    }


    /**
     * 初始化
     *
     * @param appContext app 上下文
     */
    public final int init(Context appContext) {
        long start = HARConfig.enabled ? System.currentTimeMillis() : 0;
        // 没有初始化则 初始化
        if (!hasInit && appContext != null) {
            context = ViewUtils2.unwrapContext(appContext);
            // Set before the lookup, so a failed init also blocks retries until unInit resets it.
            hasInit = true;
            SensorManager sm = (SensorManager)
                    ViewUtils2.getSystemServiceSafe(context, Context.SENSOR_SERVICE);
            if (sm != null) {
                Sensor accelSensor = SensorProvider.getDefaultSensor(sm, Sensor.TYPE_ACCELEROMETER);
                Sensor gyrSensor = SensorProvider.getDefaultSensor(sm, Sensor.TYPE_GYROSCOPE);
                Sensor linSensor = SensorProvider.getDefaultSensor(sm, Sensor.TYPE_LINEAR_ACCELERATION);

                sensorManager = sm;
                this.accelerometerSensor = accelSensor;
                this.gyroscopeSensor = gyrSensor;
                this.linearAccelSensor = linSensor;
                if (HARConfig.enabled) {
                    StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                            .append("HarSensorManager getDefaultSensor, accelerometer:").append(accelSensor)
                            .append(" gyroscope:").append(gyrSensor).append(" linearAcceleration:").append(linSensor));
                    StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                            .append("HarSensorManager useScreenStatus:").append(useScreenStatus));
                }
            }
            // Checked in order, so the code names the first missing sensor: no gyroscope and no
            // linear sensor gives -2. A null SensorManager leaves all three null and gives -1.
            if (accelerometerSensor == null) {
                lastInitErrCode = -1;
            } else if (gyroscopeSensor == null) {
                lastInitErrCode = -2;
            } else if (linearAccelSensor == null) {
                lastInitErrCode = -3;
            } else {
                lastInitErrCode = 0;
            }
            // On any failure every sensor reference is dropped, so unregisterSensors never acts on
            // a partial set.
            if (lastInitErrCode != 0) {
                sensorManager = null;
                accelerometerSensor = null;
                gyroscopeSensor = null;
                linearAccelSensor = null;
            }
        }
        if (HARConfig.enabled) {
            long cost = System.currentTimeMillis() - start;
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                    .append("HarSensorManager.init cost:").append(cost)
                    .append(" hasInit:").append(hasInit)
                    .append(" lastInitErrCode:").append(lastInitErrCode)
                    .append(" appContext:").append(context));
        }
        return lastInitErrCode;
    }

    /**
     * 设置是否只采集一次数据，传感器保持注册
     *
     * @param only 是否只采集一次
     */
    public final void setOnlyTrackOnce(boolean only) {
        if (HARConfig.enabled) {
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                    .append("HarSensorManager.onlyTrackDataOnceWithSensorKeepRegister only:")
                    .append(only));
        }
        // Clearing onceTrackDone restarts collection, so passing true after a finished single
        // window starts one more window.
        onlyTrackOnce = only;
        onceTrackDone = false;
    }

    public final void unInit() {
        if (HARConfig.enabled) {
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                    .append("HarSensorManager.unInit hasInit:").append(hasInit)
                    .append(" lastInitErrCode:").append(lastInitErrCode)
                    .append(" appContext:").append(context));
        }
        // Acts only after init. It unregisters before dropping the SensorManager and sensors,
        // because unregisterSensors needs them. It then resets the error code to -999 and empties
        // every buffer, so a later init starts fresh.
        if (hasInit) {
            hasInit = false;
            unregisterSensors();
            context = null;
            sensorManager = null;
            accelerometerSensor = null;
            gyroscopeSensor = null;
            linearAccelSensor = null;
            lastInitErrCode = -999;
            accelXValues.clear();
            accelYValues.clear();
            accelZValues.clear();

            gyroXValues.clear();
            gyroYValues.clear();
            gyroZValues.clear();

            linearXValues.clear();
            linearYValues.clear();
            linearZValues.clear();
        }
    }

    public final void unregisterSensors() {
        long start = HARConfig.enabled ? System.currentTimeMillis() : 0;
        // Fields are copied to locals, so the check and the three calls use one consistent set.
        boolean localHasRegister = hasRegistered;
        SensorManager localSensorManager = sensorManager;
        Sensor localAccSensor = accelerometerSensor;
        Sensor localGyrSensor = gyroscopeSensor;
        Sensor localLinSensor = linearAccelSensor;
        if (localHasRegister && localSensorManager != null && localAccSensor != null
                && localGyrSensor != null && localLinSensor != null) {
            // Any throwable from the three calls is swallowed, and hasRegistered is cleared
            // anyway.
            try {
                SensorRegisterInterceptor.unregisterListener(localSensorManager, this, localAccSensor,
                        CertProviderManagerKt.findCert("bpea-har_get_sensor_accelerometer", 1476415501));
                SensorRegisterInterceptor.unregisterListener(localSensorManager, this, localGyrSensor,
                        CertProviderManagerKt.findCert("bpea-har_get_sensor_gyroscope", 1476415501));
                SensorRegisterInterceptor.unregisterListener(localSensorManager, this, localLinSensor,
                        CertProviderManagerKt.findCert("bpea-har_get_sensor_linear_acceleration", 1476415501));
            } catch (Throwable ignored) {
            }
            hasRegistered = false;
        }
        if (HARConfig.enabled) {
            long cost = System.currentTimeMillis() - start;
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                    .append("HarSensorManager.unregister cost:").append(cost)
                    .append(" hasRegister:").append(localHasRegister));
        }
    }


    /**
     * sensor accuracy changed.
     *
     * @param sensor   the sensor
     * @param accuracy The new accuracy of this sensor, one of
     *                 {@code SensorManager.SENSOR_STATUS_*}
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 按传感器类型缓存三轴数据，每种最多缓存 300 组
     *
     * @param event 传感器事件
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        boolean shouldTrack = hasInit && trackingEnabled;
        // Events are dropped before init, while tracking is off, and after a track-once window has
        // finished.
        if (!shouldTrack || onceTrackDone) {
            return;
        }
        Sensor sensor = event.sensor;
        // Events are routed by sensor type, and any other sensor type is ignored.
        if (TextUtils6.getType(sensor,
                new EncodedString("dzBzEhEpEcvSUUUuTBbKbptjdWc/PRXSLoeWdqCKlLpvSp8Q/HEazGTqiw==", null)) == Sensor.TYPE_ACCELEROMETER) {
            // A sensor with 300 buffered samples takes no new events until a window clears its
            // buffers. Every accepted sample calls buildPredictInputData, because any of the three
            // sensors may be the last to reach 100.
            if (accelXValues.size() < 300) {
                accelXValues.add(event.values[0]);
                accelYValues.add(event.values[1]);
                accelZValues.add(event.values[2]);
                buildPredictInputData();
            }
        } else {
            if (TextUtils6.getType(sensor,
                    new EncodedString("dzBzEhEpEcvSUUUuTBbKbptjdWc/PRXSLoeWdqCKlLpvSp8Q/HEazGTqiw==", null)) == Sensor.TYPE_GYROSCOPE) {
                if (gyroXValues.size() < 300) {
                    gyroXValues.add(event.values[0]);
                    gyroYValues.add(event.values[1]);
                    gyroZValues.add(event.values[2]);
                    buildPredictInputData();
                }
            } else {
                if (TextUtils6.getType(sensor,
                        new EncodedString("dzBzEhEpEcvSUUUuTBbKbptjdWc/PRXSLoeWdqCKlLpvSp8Q/HEazGTqiw==", null)) == Sensor.TYPE_LINEAR_ACCELERATION) {
                    if (linearXValues.size() < 300) {
                        linearXValues.add(event.values[0]);
                        linearYValues.add(event.values[1]);
                        linearZValues.add(event.values[2]);
                        buildPredictInputData();
                    }
                }

            }

        }
    }


    /**
     * Receives each full window. When it is null, buildPredictInputData still clears the buffers
     * and moves the track-once state on, but sends nothing.
     */
    public HarServiceHolder predictListener;

}
