/*
 * Builds a tag for a detail dialog by joining a fixed prefix and the dialog's hashCode, for
 * example "PlaybookAnchorDetailDialog_12345".
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog;

import kotlin.jvm.functions.Function0;

public final class PlaybookDialogTagFactory extends LambdaBase implements Function0 {
    public final PlaybookAnchorDetailDialog dialog;

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("PlaybookAnchorDetailDialog_");
        // Instances of the same class share the prefix, so this hash alone keeps their tags apart.
        sb.append(this.dialog.hashCode());
        return StringBuilderUtils.buildString(sb);
    }

    public PlaybookDialogTagFactory(PlaybookAnchorDetailDialog playbookAnchorDetailDialog) {
        super(0);
        this.dialog = playbookAnchorDetailDialog;
    }
}
