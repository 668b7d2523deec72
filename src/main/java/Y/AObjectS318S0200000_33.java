/*
 * Fills a SerialDescriptorBuilder with two elements whose descriptors come from the two captured
 * providers, first then second. Kind 0 names them key and value, and kind 1 names them first and
 * second. The constructor accepts only DescriptorProvider, so the casts below hold. Other kinds
 * add nothing and return null.
 */
package Y;

import app.ui.DescriptorProvider;
import app.ui.SerialDescriptorBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 合并的 lambda：按 kind 选择执行哪一段逻辑。
public class AObjectS318S0200000_33 implements Function1 {
  public final int kind;
  public Object first;
  public Object second;

  public AObjectS318S0200000_33(DescriptorProvider first, DescriptorProvider second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        DescriptorProvider descriptorProvider = (DescriptorProvider) this.first;
        DescriptorProvider descriptorProvider2 = (DescriptorProvider) this.second;
        SerialDescriptorBuilder builder = (SerialDescriptorBuilder) obj;
        // Descriptors are fetched from the providers on each invoke, not at construction.
        SerialDescriptorBuilder.addElement(builder, "key", descriptorProvider.getDescriptor());
        SerialDescriptorBuilder.addElement(builder, "value", descriptorProvider2.getDescriptor());
        return Unit.INSTANCE;
      case 1:
        DescriptorProvider descriptorProvider3 = (DescriptorProvider) this.first;
        DescriptorProvider descriptorProvider4 = (DescriptorProvider) this.second;
        SerialDescriptorBuilder builder2 = (SerialDescriptorBuilder) obj;
        // Apart from the element names, this case does the same as kind 0.
        SerialDescriptorBuilder.addElement(builder2, "first", descriptorProvider3.getDescriptor());
        SerialDescriptorBuilder.addElement(builder2, "second", descriptorProvider4.getDescriptor());
        return Unit.INSTANCE;
      default:
        return null;
    }
  }
}
