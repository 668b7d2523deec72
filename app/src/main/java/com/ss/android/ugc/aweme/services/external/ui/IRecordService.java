package com.ss.android.ugc.aweme.services.external.ui;

import android.content.Context;

/** Opens the creation tools' recorder. */
public interface IRecordService {
    /** Opens the recorder from the given context with the given settings. */
    void startRecord(Context context, RecordConfig config);
}
