/*
 * Groups preload work for a list of SchemaParserData: the constructor wraps the list in a
 * MinisPreloadData and starts taskGroups and tasks as new empty lists.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.util.ArrayList;
import java.util.List;

public final class PreloadGroup {
    public final MinisPreloadData parser;
    public final List<List<PreloadTask>> taskGroups;
    public final List<PreloadTask> tasks;

    public PreloadGroup(List<SchemaParserData> list, MinisPreloadGroupRunner minisPreloadGroupRunner) {
        this.parser = new MinisPreloadData(list);
        this.taskGroups = new ArrayList<>();
        this.tasks = new ArrayList<>();
    }
}
