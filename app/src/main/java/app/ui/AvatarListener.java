/*
 * Callbacks for three avatar results: a style result, a generated avatar, and a report deletion.
 */
package app.ui;

import webcast.data.multi_guest_social_data.Avatar;

public interface AvatarListener {
    public abstract void onStyleResult(StyleResult styleResult);

    public abstract void onAvatarGenerated(Avatar avatar);

    public abstract void onAvatarReportDeleted(ReportResult reportResult);
}
