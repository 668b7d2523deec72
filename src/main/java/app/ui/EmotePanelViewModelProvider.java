/*
 * Finds the EmotePanelViewModel for a view by trying scopes chosen by two flags. With both flags
 * off it uses the host activity of the view's context. With either flag on and a view given, it
 * uses the ViewModelStore of the page host found from that view. Every path falls back to the host
 * activity of the topmost context, and the method returns null only when no scope yields a
 * provider.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.android.livesdkapi.host.IHostCreativeTool;

import emotes.viewholder.EmotePanelViewModel;

public final class EmotePanelViewModelProvider {
    
    /**
     * ViewModelProvider.get returns the instance a store already holds, so callers that share an
     * activity or page store get the same view model.
     */
    public static EmotePanelViewModel obtainEmotePanelViewModel(View view) {
        IHostCreativeTool creativeTool = ActivityUtils4.creativeTool;
        boolean experimentEnabled = ExperimentFlag6.enabled;
        
        ViewModelProvider provider = null;
        
        // Both flags must be off for this activity-scoped path; if either is on, the page-host
        // store path is used instead.
        if (!experimentEnabled && !DeviceFlag.isEnabled()) {
            if (view != null) {
                Context viewContext = view.getContext();
                
                if (viewContext != null) {
                    HostActivity viewActivity = ActivityResolver2.getHostActivity(viewContext);
                    
                    if (viewActivity != null) {
                        provider = ViewModelProviders.of(viewActivity, null);
                        
                        if (provider != null) {
                            return (EmotePanelViewModel) provider.get(EmotePanelViewModel.class);
                        }
                    }
                }
            }
            
            // Reached when the view, its context or its host activity is missing; the topmost
            // context is used instead.
            Context context = ActivityUtils4.getTopContext(true);
            
            if (context != null) {
                HostActivity hostActivity = ActivityResolver2.getHostActivity(context);
                
                if (hostActivity != null) {
                    provider = ViewModelProviders.of(hostActivity, null);
                    
                    if (provider != null) {
                        return (EmotePanelViewModel) provider.get(EmotePanelViewModel.class);
                    }
                }
            }
        } else if (view != null) {
            ActivityHolder activityHolder = ActivityUtils4.getPageHostFromView(view);
            ViewModelStore viewModelStore = null;
            
            if (activityHolder != null) {
                ViewModelStoreOwner storeOwner = activityHolder.getViewModelStoreOwner();
                
                if (storeOwner != null) {
                    viewModelStore = storeOwner.getViewModelStore();
                }
            }
            
            // With no page host, owner or store, the lookup falls through to the top-context
            // fallback.
            if (viewModelStore != null) {
                Activity activity = ActivityResolver2.getActivity(view.getContext());
                Application application = null;
                
                if (activity != null) {
                    application = activity.getApplication();
                }
                
                // The application is null when the view's context resolves to no activity, and it
                // is passed on as is.
                provider = ActivityUtils4.createViewModelProvider(viewModelStore, null, application);
                
                if (provider != null) {
                    return (EmotePanelViewModel) provider.get(EmotePanelViewModel.class);
                }
            }
            
            Context context = ActivityUtils4.getTopContext(true);
            
            if (context != null) {
                HostActivity hostActivity = ActivityResolver2.getHostActivity(context);
                
                if (hostActivity != null) {
                    provider = ViewModelProviders.of(hostActivity, null);
                    
                    if (provider != null) {
                        return (EmotePanelViewModel) provider.get(EmotePanelViewModel.class);
                    }
                }
            }
        } else {
            Context context = ActivityUtils4.getTopContext(true);
            
            if (context != null) {
                HostActivity hostActivity = ActivityResolver2.getHostActivity(context);
                
                if (hostActivity != null) {
                    provider = ViewModelProviders.of(hostActivity, null);
                    
                    if (provider != null) {
                        return (EmotePanelViewModel) provider.get(EmotePanelViewModel.class);
                    }
                }
            }
        }
        
        // Null means no scope produced a provider, and callers must handle that case.
        return null;
    }
}
