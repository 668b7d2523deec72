/*
 * Declares one callback receiving the summary of a chosen playbook.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.AiPlaybookSummary;

public interface AiPlaybookSelectListener {
	void onAiPlaybookSelected(AiPlaybookSummary summary);
}
