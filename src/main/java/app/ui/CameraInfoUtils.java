/*
 * Reads camera data from the system camera service. countCameras returns how many camera ids
 * exist. listCameras converts each id's characteristics into an IosAlignedCameraConfig through
 * toCameraInfo. Both return 0 or the shared empty list when context is null, when the service is
 * absent or not a CameraManager, or when anything throws. In listCameras, one failing id is logged
 * and skipped, so the other cameras still appear.
 */
package app.ui;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * 相机信息工具类。
 */
public final class CameraInfoUtils {

    /**
     * 统计系统中的可用相机数量。
     *
     * @param context 上下文，null 时返回 0
     * @return 相机数量，异常时返回 0
     */
    public static int countCameras(Context context) {
        if (context == null) {
            return 0;
        }

        try {
            // A missing service result, or one that is not a CameraManager, falls through to a
            // count of 0.
            Object cameraManagerObj = MediaConstants.getSystemService(context, "camera");
            CameraManager cameraManager = null;

            if (cameraManagerObj instanceof CameraManager) {
                cameraManager = (CameraManager) cameraManagerObj;
            }

            int length;
            if (cameraManager != null) {
                String[] cameraIds = cameraManager.getCameraIdList();
                length = cameraIds != null ? cameraIds.length : 0;
            } else {
                length = 0;
            }

            return length;
        } catch (Throwable e) {
            // The caught throwable is wrapped and checked. If exceptionOrNull_impl yields null,
            // UnreachableException is thrown; otherwise the method returns 0.
            ResultFailure failure = new ResultFailure(e);
            ResultUtils.constructor_impl(failure);
            if (ResultUtils.exceptionOrNull_impl(failure) == null) {
                throw new UnreachableException();
            }
            return 0;
        }
    }

    /**
     * 获取系统中所有可用相机信息列表。
     *
     * @param context 上下文，null 时返回空列表
     * @return 相机信息列表，异常或 context 为 null 时返回空列表
     */
    public static List listCameras(Context context) {
        if (context == null) {
            return EmptyListHolder.INSTANCE;
        }

        try {
            // A new list is built on every call; the failure paths return the shared
            // EmptyListHolder.INSTANCE instead.
            ArrayList cameras = new ArrayList<>();
            Object cameraManagerObj = MediaConstants.getSystemService(context, "camera");
            CameraManager cameraManager = null;

            if (cameraManagerObj instanceof CameraManager) {
                cameraManager = (CameraManager) cameraManagerObj;
            }

            if (cameraManager != null) {
                String[] cameraIds = cameraManager.getCameraIdList();
                if (cameraIds != null) {
                    for (String cameraId : cameraIds) {
                        // The try around each id keeps one camera's failure, such as a
                        // CameraAccessException, from dropping the rest of the list.
                        try {
                            CameraCharacteristics characteristics =
                                    cameraManager.getCameraCharacteristics(cameraId);
                            cameras.add(toCameraInfo(characteristics, cameraId));
                        } catch (Exception e1) {
                            MediaConstants.logException(e1);
                        }
                    }
                }
            }

            return cameras;
        } catch (Throwable e) {
            ResultFailure failure = new ResultFailure(e);
            ResultUtils.constructor_impl(failure);
            if (ResultUtils.exceptionOrNull_impl(failure) == null) {
                throw new UnreachableException();
            }
            return EmptyListHolder.INSTANCE;
        }
    }

    /**
     * 将 Android Camera2 的 CameraCharacteristics 转换为相机配置。
     * 包含设备类型推断和最大 JPEG 输出分辨率筛选，帧率固定为 1~30。
     */
    public static IosAlignedCameraConfig toCameraInfo(
            CameraCharacteristics characteristics,
            String cameraId) {

        String position;
        // 判断摄像头朝向：BACK / FRONT / EXTERNAL
        Integer lensFacing = characteristics
                .get(CameraCharacteristics.LENS_FACING);
        // LENS_FACING 0, 1 and 2 are the platform's front, back and external constants; null or
        // any other value maps to "unknown".
        if (lensFacing != null) {
            int lens = lensFacing;
            if (lens == 1) {
                position = "back";
            } else if (lens == 0) {
                position = "front";
            } else if (lens == 2) {
                position = "external";
            } else {
                position = "unknown";
            }
        } else {
            position = "unknown";
        }

        Boolean flashAvailable = characteristics
                .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing flash key counts as no flash.
        boolean hasFlash = flashAvailable != null ? flashAvailable : false;

        Size maxSize;
        Size largest;

        findLargest:
        {
            StreamConfigurationMap map = characteristics
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map != null) {
                // 256 is ImageFormat.JPEG, and the first listed size seeds the search for the
                // largest area.
                Size[] sizes = map.getOutputSizes(256);
                if (sizes != null && sizes.length != 0) {
                    largest = sizes[0];
                    int max = sizes.length - 1;
                    if (max != 0) {
                        int maxArea = largest.getWidth() * largest.getHeight();
                        if (1 <= max) {
                            for (int i = 1; i <= max; i++) {
                                Size candidate = sizes[i];
                                int area = candidate.getWidth() * candidate.getHeight();
                                // The comparison is strict, so the earlier of two equal areas
                                // wins. Example: 4000x3000 (12,000,000) beats 4032x2268
                                // (9,144,576).
                                if (maxArea < area) {
                                    largest = candidate;
                                    maxArea = area;
                                }
                            }
                        }
                    }
                    if (largest != null) {
                        maxSize = largest;
                        break findLargest;
                    }
                }
            }

            // With no configuration map or no JPEG sizes, the size falls back to 0x0.
            maxSize = new Size(0, 0);
        }

        // The resolution is written as width, then 'x', then height, e.g. "4000x3000".
        String resolution = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(maxSize.getWidth()).append('x').append(maxSize.getHeight()));

        // The frame-rate range is fixed at 1 to 30 whatever the hardware reports; the constructor
        // call passes fpsMax before fpsMin.
        Pair frameRateRange = new Pair(1, 30);
        int fpsMin = ((Number) frameRateRange.getFirst()).intValue();
        int fpsMax = ((Number) frameRateRange.getSecond()).intValue();

        Float focalLength;
        float[] focalLengths = characteristics
                .get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);

        if (focalLengths != null) {
            // Only the first listed focal length is used.
            focalLength = CollectionUtils.firstOrNull(focalLengths);
        } else {
            focalLength = null;
        }

        String deviceType;
        // Focal lengths are in millimetres. A missing value or one below 2.0 gives ultra-wide, 2.0
        // to 3.0 inclusive gives wide-angle, and above 3.0 gives telephoto. Example: 4.3 becomes
        // telephoto and 2.5 becomes wide-angle.
        if (focalLength != null && !(focalLength < 2.0F)) {
            deviceType = focalLength > 3.0F
                    ? "AVCaptureDeviceTypeBuiltInTelephotoCamera"
                    : "AVCaptureDeviceTypeBuiltInWideAngleCamera";
        } else {
            deviceType = "AVCaptureDeviceTypeBuiltInUltraWideCamera";
        }

        // hasFlash fills both final boolean arguments.
        return new IosAlignedCameraConfig(
                deviceType,
                position,
                cameraId,
                resolution,
                fpsMax,
                fpsMin,
                hasFlash,  // hasFlash
                hasFlash
        );
    }
}
