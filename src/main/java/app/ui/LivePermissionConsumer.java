/*
 * Handles the server reply to a live podcast permission request. A reply with data goes to the
 * manager and finishes the live flow. In the "smooth" scene, if podcast is allowed, it also asks
 * the broadcast service to create info using two extras. A null reply or null data fails the event
 * type, and in the "shoot" scene it also posts a task to the main thread. Both paths report the
 * result and elapsed time, then drop the shared network observer and clear the requesting flag.
 */
package app.ui;

import app.lambda.Task6;

import android.os.SystemClock;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdkapi.host.IHostNetwork;

import java.util.Map;

import webcast.api.room.LivePodcastResponse;

public final class LivePermissionConsumer
        
        implements Consumer2 {
    
    public final LiveEventType eventType;
    
    @Override
    public final void accept(Object it) {
        LiveTabPermissionManager callback = this.adapter;
        LiveEventType eventType = this.eventType;
        String scene = this.scene;
        long requestStartTime = this.startTime;
        Boolean isAutoCheck = this.forceRefresh;
        Map extra = this.extras;
        BaseResponse response = (BaseResponse)it;
        TraceLogger.begin("LiveServiceAdapter@4348.requestLivePermissionFromServer$2L");
        LiveTabPermissionManager.podcastRequesting = false;
        // Taken before any handling, so the reported latency covers only the round trip: start
        // 1000 ms and reply at 1250 ms report 250.0.
        long responseTime = SystemClock.elapsedRealtime();
        Object data;
        if (response != null && (data = response.data) != null) {
            callback.handlePodcastResponse(eventType, (LivePodcastResponse.ResponseData)data, isAutoCheck, Boolean.FALSE);
            
            callback.finishLive();
            // The allowed flag is read after handlePodcastResponse, so it sees any change that
            // call makes.
            if (scene.equals("smooth") && LiveTabPermissionManager.livePodcastAllowed) {
                IBroadcastService broadcastService = ServiceLocator26.<IBroadcastService>getService(IBroadcastService.class);
                String inviterId = (String)extra.get("mt_co_host_offlive_inviter_id");
                // The banner shows only when the extra is exactly the string "1"; a missing key
                // gives false.
                boolean showBanner = "1".equals(extra.get("show_playbook_banner"));
                broadcastService.requestCreateInfoFromTools(inviterId, showBanner, null);
            }
            
            // The first argument 1 marks success, and the second is 1 or 0 from the allowed flag.
            LiveTabPermissionManager.reportLivePodcastResponse(1, LiveTabPermissionManager.livePodcastAllowed ? 1: 0, scene, "", (float)(responseTime - requestStartTime), isAutoCheck, null);
        } else {
            IllegalStateException e = new IllegalStateException("Data is null");
            eventType.onFailed(e);
            if ("shoot".equals(scene)) {
                Task6 mH = new Task6(e, 32);
                MainThreadPoster6.post(mH);
            }
            
            LiveTabPermissionManager.reportLivePodcastResponse(0, 0, scene, "Data is null", (float)(responseTime - requestStartTime), isAutoCheck, null);
        }
        
        // Nulling the observer and resetting the flag keeps a later reply from removing it twice.
        if (LiveTabPermissionManager.networkChangeObserver != null) {
            ServiceLocator26.<IHostNetwork>getService(IHostNetwork.class).removeNetworkChangeObserver(LiveTabPermissionManager.networkChangeObserver);
            LiveTabPermissionManager.networkChangeObserver = null;
            LiveTabPermissionManager.observerRegistered = false;
        }
        
        LiveTabPermissionManager.podcastRequesting = false;
        TraceLogger.end("LiveServiceAdapter@4348.requestLivePermissionFromServer$2L");
    }
    
    /**
     * failText is accepted but never stored.
     */
    public LivePermissionConsumer(LiveTabPermissionManager adapter, LiveEventType eventType, String scene, String failText, long startTime, Boolean forceRefresh, Map extras) {
        this.adapter = adapter;
        this.eventType = eventType;
        this.scene = scene;
        this.startTime = startTime;
        this.forceRefresh = forceRefresh;
        this.extras = extras;
    }
    
    public final LiveTabPermissionManager adapter;
    
    public final String scene;
    
    public final Map extras;
    
    public final long startTime;
    
    public final Boolean forceRefresh;
}
