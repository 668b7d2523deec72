/*
 * Contract for the three add-member analytics steps: choosing a candidate, showing one, and
 * finishing the add with its results.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface AddMemberReport {
    void chooseAddMember(Integer rank, String memberId, String label, String type);

    void showAddMember(Integer rank, String memberId, String label, String type);

    void finishAddMember(List successMembers, String extra, Map fallbackArgs, Map uiArgs, Map userArgs);
}
