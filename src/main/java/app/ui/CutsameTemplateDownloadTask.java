/*
 * Task step that starts a cut-same template download through ITemplateResourceService once the
 * context holds a template URL, a template id and a data item. It fills request parameters and a
 * report config from the context, and passes the music state's ids and availability when a state
 * exists. A TemplateDownloadCallback given the context, the id and this task receives the outcome.
 * The step has a progress weight of 20.
 */
package app.ui;

import android.app.Application;

import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService;

import kotlin.Pair;

public final class CutsameTemplateDownloadTask extends BaseTask2 {
  @Override
  public final boolean handleResult(TaskContext context) {
    // The base class checks run first, and a false result stops this step at once.
    if (!super.handleResult(context)) {
      return false;
    } else {
      String url = context.templateUrl;
      // A null or empty URL fails the task with code 10001. A missing id or data item just returns
      // false without reporting a failure.
      if (url != null && url.length() != 0) {
        String templateId = context.templateId;
        if (templateId == null) {
          return false;
        } else {
          CutsameDataItem item = context.dataItem;
          if (item == null) {
            return false;
          } else {
            ITemplateResourceService service =
                ServiceManager.get().getService(ITemplateResourceService.class);
            Application applicationContext =
                ServiceLocator30.appContext;
            TemplateType type = TemplateType.CUT_SAME;
            CutsameMusicState musicState = context.musicState;
            String musicPrimaryId;
            String musicSecondaryId;
            Boolean musicAvailable;
            // Without a music state, all three music arguments are passed as null.
            if (musicState != null) {
              musicPrimaryId = musicState.primaryId;
              musicSecondaryId = musicState.secondaryId;
              musicAvailable = musicState.available;
            } else {
              musicPrimaryId = null;
              musicSecondaryId = null;
              musicAvailable = null;
            }
            MobParams mobParams = context.mobParams;
            TemplateCreativeInfo creativeInfo = context.templateInfo;
            CutsameRequestParams params = new CutsameRequestParams(creativeInfo != null ? creativeInfo.creationId : null, context.sourceId, context.templateId, context.templateUrl);
            params.templateType = TemplateTypeMapper.fromValue(type.getValue());
            String extra = context.extraParam;
            // A null extra parameter is sent as an empty string.
            if (extra == null) {
              extra = "";
            }

            params.extra = extra;
            params.sourceId = context.sourceId;
            params.enabled = true;
            // Re-reads templateInfo so creationId is set from the context again, and is null when
            // there is no template info.
            creativeInfo = context.templateInfo;
            params.creationId = creativeInfo != null ? creativeInfo.creationId : null;
            CutReportConfig config =
                new CutReportConfig(params, CutSameRestoreSource.CUTSAME, context.restored, -1, new Pair<>("", ""));
            service.LJ(
                applicationContext,
                templateId,
                type,
                item,
                musicPrimaryId,
                musicSecondaryId,
                musicAvailable,
                config,
                context.sourceConfig,
                mobParams,
                false,
                new TemplateDownloadCallback(context, templateId, this));
            // Returns false even after starting the download; the result comes back through the
            // callback, which holds this task.
            return false;
          }
        }
      } else {
        TaskLog.log(this, "execute templateUrl is empty");
        this.onTaskFailed(new TaskError(10001, "TemplateUrl is empty", 4));
        return false;
      }
    }
  }

  @Override
  public final int getProgressWeight() {
    return 20;
  }

  @Override
  public final String getTaskName() {
    return "TEMPLATE_TAB_CC_DOWNLOAD";
  }
}
