package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.services.external.IUIService;

/**
 * The creation tools once loaded, as {@link IExternalService.ServiceLoadCallback#onLoad} hands
 * them over: their UI entries.
 */
public interface AsyncAVService {
    IUIService uiService();
}
