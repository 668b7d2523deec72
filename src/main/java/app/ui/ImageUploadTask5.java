/*
 * Wraps one image uploader, configured from the given credentials and the camera image-upload
 * settings, and uploads a batch of files with it. The constructor builds the uploader; upload sets
 * paths and a listener, launches a coroutine on the main dispatcher and only then starts the
 * uploader; close ends that coroutine and closes the uploader. The listener and the coroutine get
 * the same start-time holder and callback, so both measure from one moment and report to one
 * place.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.creation.config.DMBDImageUploadConfig;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.local_test.LocalTestApi;
import com.ss.bduploader.BDImageXUploader;
import com.ss.bduploader.BDImageXUploaderBase;

import java.util.TreeMap;

import kotlinx.coroutines.JobSupport;

public final class ImageUploadTask5 {
    public final int index = 0;
    public final BDImageXUploader uploader;
    public volatile boolean isClosed;
    /**
     * Set by each upload call; close calls LIZ(null) on the latest one.
     */
    public _0nCB job;
    public final Object lock = new Object();

    public ImageUploadTask5(AuthConfig3 authConfig, int imageCount) {
        BDImageXUploader instance = null;
        DMBDImageUploadConfig config = CameraConfigHolder.getConfig().getImageBDConfig();
        // Any exception while building or configuring leaves uploader null; every later use checks
        // for null, so upload then only launches the coroutine and close only touches the job.
        try {
            BDImageXUploader uploader = new BDImageXUploader();
            boolean enableBoe = ((LocalTestApi) ServiceManager.get().getService(LocalTestApi.class)).enableBoe();
            uploader.setOpenBoe(enableBoe);
            uploader.setUploadDomain(authConfig.uploadHost);
            uploader.setTopAccessKey(authConfig.accessKey);
            uploader.setTopSecretKey(authConfig.secretKey);
            uploader.setTopSessionToken(authConfig.sessionToken);
            uploader.setServiceID(authConfig.serviceId);
            // The main and backup network types from the settings are set under separate option
            // keys.
            uploader.setNetworkType(403, config.getMainNetworkType());
            uploader.setNetworkType(404, config.getBackupNetworkType());
            uploader.setSocketNum(config.getSocketNum());
            uploader.setFileRetryCount(config.getFileRetryCount());
            uploader.setRWTimeout(config.getRwTimeout());
            uploader.setMaxFailTime(config.getMaxFailTimes());
            uploader.setEnableHttps(config.getHttpsEnable());
            uploader.setProcessActionType(0);
            // Concurrency equals the image count given at construction, so a batch of that size
            // can upload all at once.
            uploader.setMaxConcurrentFileNum(imageCount);
            TreeMap<String, Object> configMap = new TreeMap<>();
            configMap.put("copies", "cipher_v2");
            uploader.setConfig(configMap);
            instance = uploader;
        } catch (Exception e) {
            instance = null;
        }
        this.uploader = instance;
    }

    public final void close() {
        JobSupport activeJob = this.job;
        if (activeJob != null) {
            activeJob.LIZ(null);
        }
        BDImageXUploaderBase activeUploader = this.uploader;
        if (activeUploader != null) {
            activeUploader.close();
        }
    }

    public final void upload(String[] paths, ImageUploadCallback3 callback) {
        ElapsedTime newElapsed = new ElapsedTime();
        // Start time is taken before the listener and coroutine are created so both share it.
        long now = SystemClock.elapsedRealtime();
        newElapsed.element = now;
        IntHolder successHolder = new IntHolder();
        BDImageXUploaderBase activeUploader = this.uploader;
        if (activeUploader != null) {
            // The count passed is the array length, so every path in the array is uploaded.
            activeUploader.setFilePath(paths.length, paths);
        }
        BDImageXUploaderBase activeUploader2 = this.uploader;
        if (activeUploader2 != null) {
            activeUploader2.setListener(new ImageXUploadListener2(this, successHolder, newElapsed, callback));
        }
        // Launched before start() below; keeping the job lets close reach it later.
        this.job = CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher), null, null, new SocialAvatarUploadWaiter(newElapsed, this, callback, null), 3);
        BDImageXUploaderBase activeUploader3 = this.uploader;
        if (activeUploader3 != null) {
            activeUploader3.start();
        }
    }
}
