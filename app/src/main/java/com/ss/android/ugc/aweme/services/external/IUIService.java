package com.ss.android.ugc.aweme.services.external;

import com.ss.android.ugc.aweme.services.external.ui.IRecordService;

/** The creation tools' UI entries: the recorder's. */
public interface IUIService {
    IRecordService recordService();
}
