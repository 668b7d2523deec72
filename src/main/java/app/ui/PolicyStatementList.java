/*
 * Protobuf message with one repeated field, policy_statements at tag 1, whose elements are nested
 * ModuleCard messages. PolicyStatementListAdapter converts it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PolicyStatementList extends Message<PolicyStatementList, PolicyStatementListBuilder> {
  public static final ProtoAdapter<PolicyStatementList> ADAPTER = new PolicyStatementListAdapter();

  /**
   * Starts from MessageLists.newMutableList, and decode appends each decoded ModuleCard here.
   */
  public List<ModuleCard> policy_statements = MessageLists.newMutableList();

  public PolicyStatementList() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public PolicyStatementListBuilder newBuilder() {
    return null;
  }
}
