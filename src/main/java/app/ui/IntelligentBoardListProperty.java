package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to BoardItemAdapter.intelligentBoardList; get returns the field itself.
 */
public final class IntelligentBoardListProperty extends PropertyReference1Impl {
  public static final IntelligentBoardListProperty INSTANCE1 = new IntelligentBoardListProperty();

  public IntelligentBoardListProperty() {
    super(BoardItemAdapter.class, "intelligentBoardList", "getIntelligentBoardList()Ljava/util/List;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((BoardItemAdapter) receiver).intelligentBoardList;
  }
}
