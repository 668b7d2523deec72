/*
 * Supplies the waveform of the selected background music as one OptionalValue, with kind choosing
 * which wave callback wraps an asynchronous load. Each producer checks its cases in order. No
 * music path gives absent, and a cached musicWaveBean for the same path is reused. A disabled wave
 * cache gives absent; otherwise MusicWaveProcessor loads the wave and the callback receives the
 * emitter. The first three branches emit and complete before the method returns, all within a
 * TraceLogger begin/end pair.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public class MusicWaveSubscriber implements EmitterSource {
    public final int kind;public Object context;

   
    /**
     * Both branches store the same context, so kind only affects which producer subscribe runs.
     */
    public MusicWaveSubscriber(ShortVideoContext shortVideoContext, int kind) {
        
       
        this.kind=kind;
        if (kind != 0) {
            context=shortVideoContext;
            return;
        }
        context=shortVideoContext;
    }
    public final static void subscribeGoNext(MusicWaveSubscriber musicWaveSubscriber, ValueEmitter emitter) {
            ShortVideoContext shortVideoContext = (ShortVideoContext) musicWaveSubscriber.context;
            TraceLogger.begin("GoNextFactoryFactory@2bad.getAVMusicWaveBean$1L");
            // The cached bean is reused only when its path equals the current music path, so a
            // changed track is loaded again.
            AVMusicWaveBean cachedMusicWaveBean = shortVideoContext.musicWaveBean;
            // An empty or null music path means no music, so an absent value is emitted;
            // TextUtils.isEmpty covers both cases.
            if (TextUtils.isEmpty(shortVideoContext.cameraComponentModel.mMusicPath)) {
                emitter.onNext(OptionalValue.absent());
                emitter.onComplete();
                
            } else if (cachedMusicWaveBean != null &&
                    TextUtils.equals(cachedMusicWaveBean.getMusicPath(), shortVideoContext.cameraComponentModel.mMusicPath)) {
                emitter.onNext(OptionalValue.of(cachedMusicWaveBean));
                emitter.onComplete();
                
            } else if (WaveCacheChecker.isWaveDisabled()) {
                emitter.onNext(OptionalValue.absent());
                emitter.onComplete();
                
            } else {
                // This branch neither emits nor completes here; that is left to
                // WaveCallbackGoNext. The cast requires the emitter to be a ValueEmitterImpl.
                MusicWaveProcessor.loadWaveAsync(shortVideoContext.cameraComponentModel.mMusicPath, new WaveCallbackGoNext(shortVideoContext, (ValueEmitterImpl) emitter));
            }
            TraceLogger.end("GoNextFactoryFactory@2bad.getAVMusicWaveBean$1L");
            
        
    }

 /**
  * Same branches as subscribeGoNext, differing only in trace label and in using
  * WaveCallbackLightening for the load.
  */
 public final static void subscribeLightening(MusicWaveSubscriber musicWaveSubscriber, ValueEmitter emitter) {
        TraceLogger.begin("LighteningGoNextAction@4c30.getAVMusicWaveBean$1");
        AVMusicWaveBean cachedMusicWaveBean = ((ShortVideoContext) musicWaveSubscriber.context).musicWaveBean;
        if (TextUtils.isEmpty(((ShortVideoContext) musicWaveSubscriber.context).cameraComponentModel.mMusicPath)) {
            emitter.onNext(OptionalValue.absent());
            emitter.onComplete();
        } else if (cachedMusicWaveBean != null && TextUtils.equals(cachedMusicWaveBean.getMusicPath(), ((ShortVideoContext) musicWaveSubscriber.context).cameraComponentModel.mMusicPath)){
            emitter.onNext(OptionalValue.of(cachedMusicWaveBean));
            emitter.onComplete();
        } else if (WaveCacheChecker.isWaveDisabled()) {
            emitter.onNext(OptionalValue.absent());
            emitter.onComplete();
        } else {
            MusicWaveProcessor.loadWaveAsync(((ShortVideoContext) musicWaveSubscriber.context).cameraComponentModel.mMusicPath, new WaveCallbackLightening(((ShortVideoContext) musicWaveSubscriber.context), (ValueEmitterImpl) emitter));
        }
        TraceLogger.end("LighteningGoNextAction@4c30.getAVMusicWaveBean$1");
    }
 /**
  * Same branches again, with WaveCallbackProcessor receiving the emitter for the load.
  */
 public final static void subscribeVideoProcessor(MusicWaveSubscriber musicWaveSubscriber, ValueEmitter emitter) {
        TraceLogger.begin("VideoProcessor@449d.getAVMusicWaveBean$1");
        AVMusicWaveBean cachedMusicWaveBean = ((ShortVideoContext) musicWaveSubscriber.context).musicWaveBean;
        if (TextUtils.isEmpty(((ShortVideoContext) musicWaveSubscriber.context).cameraComponentModel.mMusicPath)) {
            emitter.onNext(OptionalValue.absent());
            emitter.onComplete();
        } else if (cachedMusicWaveBean != null && TextUtils.equals(cachedMusicWaveBean.getMusicPath(), ((ShortVideoContext) musicWaveSubscriber.context).cameraComponentModel.mMusicPath)){
            emitter.onNext(OptionalValue.of(cachedMusicWaveBean));
            emitter.onComplete();
        } else if (WaveCacheChecker.isWaveDisabled()) {
            emitter.onNext(OptionalValue.absent());
            emitter.onComplete();
        } else {
            MusicWaveProcessor.loadWaveAsync(((ShortVideoContext) musicWaveSubscriber.context).cameraComponentModel.mMusicPath, new WaveCallbackProcessor(((ShortVideoContext) musicWaveSubscriber.context), (ValueEmitterImpl) emitter));
        }
        TraceLogger.end("VideoProcessor@449d.getAVMusicWaveBean$1");
    }
 @Override
    public  void subscribe(ValueEmitter emitter) {
         // Kinds other than 0, 1 and 2 leave the emitter without a value or completion.
         switch (kind) {
             case 0 :
                subscribeGoNext(this, emitter);
                 break;
             case 1 :
                subscribeLightening(this, emitter);
                 break;
             case 2 :
                subscribeVideoProcessor(this, emitter);
                 break;
         }
    }
};
