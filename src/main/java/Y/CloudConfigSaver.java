/*
 * Serializes the incoming object to JSON with a shared Gson instance and writes it to a per-draft
 * config file that a host service resolves. It then returns the file's absolute path paired with
 * the untouched object. Both variants run the same steps.
 */
package Y;

import X.FileWriter;
import X.OutreachGsonHolder;
import X.ResultMapper4;
import X.ServiceLocator26;
import X.StringBuilderUtils;

import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.io.File;

import kotlin.Pair;

public class CloudConfigSaver implements ResultMapper4 {
    // Selects which of the merged functions apply() runs.
    public final int variant;
    /**
     * Names the folder under "Cloud/", so a draft named d1 ends up at Cloud/d1/config.json.
     */
    public String draftName;

    public CloudConfigSaver(String str, int i) {
        this.variant = i;
        this.draftName = str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                File configFile = ServiceLocator26.getService(IHostMultiCanvas.class).resolveFile(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Cloud/").append(this.draftName).append("/config.json")), true);
                String absolutePath = configFile.getAbsolutePath();
                FileWriter.writeText(configFile, GsonProtectorUtils.toJson(OutreachGsonHolder.GSON, obj));
                // The pair keeps the input object as its second element, so later steps get both
                // the saved location and the data that was written.
                return new Pair(absolutePath, obj);
            case 1:
                File configFile2 = ServiceLocator26.getService(IHostMultiCanvas.class).resolveFile(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Cloud/").append(this.draftName).append("/config.json")), true);
                String absolutePath2 = configFile2.getAbsolutePath();
                FileWriter.writeText(configFile2, GsonProtectorUtils.toJson(OutreachGsonHolder.GSON, obj));
                return new Pair(absolutePath2, obj);
            default:
                return null;
        }
    }
}
