/*
 * Describes one component kind: its integer type, the data class it handles, and how two of its
 * data objects merge into one.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public interface ComponentSpec2<T extends BaseComponentData> {
	int getType();

	// 이 컴포넌트가 담당하는 데이터 클래스
	Class<T> getDataClass();

	BaseComponentData merge(BaseComponentData baseComponentData, BaseComponentData baseComponentData2);
}
